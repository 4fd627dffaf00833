package unnamed

/** Translates one text into a language. */
object Translator {
    @JvmStatic
    suspend fun translate(text: String, language: String): TranslationResult =
        TranslateTask(language, listOf(text)) {}.run().first()
}
