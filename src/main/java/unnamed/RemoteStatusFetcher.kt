/*
 * Shares the host list and a single HTTP client with 15 s connect and 30 s read timeouts, and
 * turns a translation reply into one TranslationResult per text sent.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONArray

/** The translation service TranslateTask talks to: its hosts, its client and its answer format. */
object RemoteStatusFetcher {
    @JvmField
    val hosts = listOf("translate.googleapis.com", "clients5.google.com")

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * The answer is a JSON array with one entry per text sent: ["text", "detected language"] with
     * sl=auto, or a plain string. A single text may also come back as a bare string.
     */
    @JvmStatic
    fun parseResponse(json: String, count: Int): List<TranslationResult> {
        val trimmed = json.trim()
        // A reply that is not an array is taken as one JSON string: wrapping it as ["hola"] lets
        // JSONArray unescape it, and the count is not checked on this path.
        if (!trimmed.startsWith("[")) {
            return listOf(TranslationResult(JSONArray("[$trimmed]").getString(0), null))
        }
        val array = JSONArray(trimmed)
        val results = ArrayList<TranslationResult>(count)
        for (i in 0 until array.length()) {
            val entry = array.get(i)
            results += if (entry is JSONArray) {
                // A blank second element, or the text null, means no detected language.
                TranslationResult(entry.optString(0), entry.optString(1).takeUnless { it.isBlank() || it == "null" })
            } else {
                TranslationResult(entry.toString(), null)
            }
        }
        // For example, three texts sent but only two entries back throws here instead of pairing
        // results with the wrong texts.
        if (results.size != count) throw IllegalStateException("Translation failed (unexpected answer)")
        return results
    }
}
