package unnamed

/** Translation state of one module description: the translated text, or loading. */
data class TranslateStatus(@JvmField val text: String? = null, @JvmField val loading: Boolean = false)
