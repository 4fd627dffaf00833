/*
 * Translates a list of texts into the chosen language and returns results in the same order and
 * count as the input. Blank texts are returned unchanged without any request. The others are
 * grouped into batches and posted as repeated q form fields to each host in
 * RemoteStatusFetcher.hosts in turn, until one succeeds. Results are written back at the original
 * indices, and onProgress receives the fraction of non-blank texts done after each batch.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import okhttp3.FormBody
import okhttp3.Request

class TranslateTask(
    private val language: String,
    private val texts: List<String>,
    private val onProgress: (Float) -> Unit,
) {
    suspend fun run(): List<TranslationResult> {
        val targetCode = LanguageCodes.toTranslateCode(language)
        // An unsupported language throws IllegalStateException before any request is made.
        if (targetCode == null) {
            error("Translation is not available for this language")
        }

        val size = texts.size
        val results: Array<TranslationResult?> = arrayOfNulls(size)

        val needIndices = mutableListOf<Int>()
        for ((i, t) in texts.withIndex()) {
            if (t.isBlank()) {
                results[i] = TranslationResult(t, null)
            } else {
                needIndices += i
            }
        }

        // When every text is blank, no request is made and onProgress is never called.
        if (needIndices.isEmpty()) {
            return List(size) { results[it] ?: TranslationResult("", null) }
        }

        // Batches hold at most 20 texts and about 6000 characters each.
        val batches = mutableListOf<MutableList<Int>>()
        var cur = mutableListOf<Int>()
        var curChars = 0
        for (idx in needIndices) {
            val len = texts[idx].length
            // A batch is closed before a text that would make it 21 entries or push it over 6000
            // characters. Lengths 5000, 2000 and 100 give the batches [5000] and [2000, 100]. A
            // text longer than 6000 still forms its own batch, because an empty batch always takes
            // the next text.
            if (cur.isNotEmpty() && (cur.size >= 20 || curChars + len > 6000)) {
                batches += cur
                cur = mutableListOf()
                curChars = 0
            }
            cur += idx
            curChars += len
        }
        if (cur.isNotEmpty()) batches += cur

        var completed = 0

        for (batch in batches) {
            val batchTexts = batch.map { texts[it] }
            // The body is built once and reused for every host tried.
            val body = FormBody.Builder().apply {
                for (t in batchTexts) {
                    add("q", t)
                }
            }.build()

            // Each host is tried in turn until one answers.
            var lastBatchError: Exception? = null
            var parsed: List<TranslationResult>? = null
            for (host in RemoteStatusFetcher.hosts) {
                try {
                    val request = Request.Builder().apply {
                        url("https://$host/translate_a/t?client=dict-chrome-ex&sl=auto&tl=$targetCode")
                        header("User-Agent", "ModulesManager/1.0 (Android)")
                        post(body)
                    }.build()
                    val client = RemoteStatusFetcher.client
                    parsed = client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            val code = response.code
                            throw IOException(
                                if (code == 429) {
                                    "Google Translate is rate limiting requests, try again later"
                                } else {
                                    "Translation failed (HTTP $code)"
                                }
                            )
                        }
                        val json = response.body?.string().orEmpty()
                        RemoteStatusFetcher.parseResponse(json, batchTexts.size)
                    }
                    break
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    lastBatchError = e
                }
            }
            // If every host failed, the last host's error is thrown, and results from earlier
            // batches are discarded.
            if (parsed == null) throw lastBatchError ?: IOException("Translation failed")
            for ((i, idx) in batch.withIndex()) {
                results[idx] = parsed[i]
            }
            completed += batch.size
            // For 25 texts split into batches of 20 and 5, onProgress receives 0.8 and then 1.0.
            // The total is never zero here, because the all-blank case returned earlier.
            progress(completed, needIndices.size)
        }

        return List(size) { results[it] ?: TranslationResult("", null) }
    }

    private fun progress(done: Int, total: Int) {
        val f = done.toFloat() / total.toFloat()
        onProgress(f)
    }
}
