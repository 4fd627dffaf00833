package unnamed

/** Translation of the shown module's README into language; text is null while it loads. */
data class ReadmeTranslation(@JvmField val text: String?, @JvmField val language: String, @JvmField val loading: Boolean)
