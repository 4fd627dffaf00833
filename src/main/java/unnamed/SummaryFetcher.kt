/*
 * Sends all summaries to one TranslateTask that targets the device language, then keeps only each
 * result's detected language, in the order run() gives them.
 */
package unnamed

import java.util.Locale

/** Detects the language of each module summary through the translator; "" where none was given. */
object SummaryFetcher {
    @JvmStatic
    suspend fun fetch(summaries: List<String>): List<String> =
        TranslateTask(Locale.getDefault().language, summaries) {}.run().map { it.detectedLanguage ?: "" }
}
