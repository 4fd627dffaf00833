package unnamed

/** One translated text and the language the translator detected in the source, if it said. */
data class TranslationResult(@JvmField val text: String, @JvmField val detectedLanguage: String?)
