/*
 * Runs TranslateTask for a one-item list on the IO dispatcher and returns the first result; an
 * empty result list makes first() throw.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Translates one text into a language. */
object Translator {
    @JvmStatic
    suspend fun translate(text: String, language: String): TranslationResult =
        withContext(Dispatchers.IO) { TranslateTask(language, listOf(text)) {}.run().first() }
}
