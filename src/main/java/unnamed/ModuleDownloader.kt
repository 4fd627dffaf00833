/*
 * Downloads files over HTTP with OkHttp into a ".part" file that can resume by Range request,
 * retries failed transfers under a backoff policy, and fetches JSON repository manifests.
 * downloadWithRetry drives downloadResumable, which returns null when a resume cannot continue, so
 * the caller restarts from zero; the finished part file then replaces the target. processModules
 * tries a repository's mirrors with the last working one first, remembered in a concurrent map
 * shared across calls. The last two suspend functions run their work on the IO dispatcher.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.Regex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads module files and repository metadata.
 */
class ModuleDownloader(
    @JvmField val client: OkHttpClient,
    private val retryPolicy: RetryBackoff
) {
    /**
     * Holds the last mirror that worked, under the repository's name.
     */
    private val cache = ConcurrentHashMap<String, String>()

    /**
     * Downloads url into target through a sibling part file and returns target, reporting progress
     * as (bytes so far, expected total or -1). A failed try keeps the part file, so the next try
     * resumes from its length.
     */
    suspend fun downloadWithRetry(
        url: String,
        target: File,
        progress: (Long, Long) -> Unit
    ): File {
        target.parentFile?.mkdirs()
        val partFile = File(target.parentFile, target.name + ".part")
        var attempt = 1
        while (true) {
            try {
                // A rejected resume range restarts the part file from zero.
                if (downloadResumable(url, partFile, partFile.length() > 0L, progress) == null) {
                    partFile.delete()
                    // With resume off the offset is zero, so this call cannot return null again.
                    downloadResumable(url, partFile, false, progress)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: IOException) {
                // HTTP errors other than timeouts, rate limits and server errors are final.
                if (attempt >= retryPolicy.maxRetries ||
                    error is HttpStatusException && error.code != 408 && error.code != 429 && error.code < 500
                ) {
                    // Example: a 404 fails at once, while a 503 or 429 goes on to the backoff
                    // below if tries remain.
                    throw error
                }
                // attempt counts the first try, so maxRetries 3 allows at most three tries, not
                // counting a restart after a rejected range.
                attempt++
                if (retryPolicy.retryWithBackoff(attempt) == true) {
                    continue
                }
                // Any answer from the policy other than true ends the retries with the last error.
                throw error
            }
            // Clearing the target first lets the rename or copy replace an earlier file.
            if (target.exists()) {
                target.delete()
            }
            // Copy when the part file cannot be renamed in place.
            if (!partFile.renameTo(target)) {
                partFile.copyTo(target, overwrite = true)
                partFile.delete()
            }
            return target
        }
    }

    /**
     * Executes a blocking GET on the calling thread and returns the raw body, the parsed module
     * list and the URL; a non-2xx status or a missing or blank body raises IOException.
     */
    suspend fun fetchManifest(repo: RepoConfig, url: String): RepoData {
        val request = Request.Builder().apply {
            url(url)
            header("User-Agent", "ModulesManager/1.0 (Android)")
            header("Accept", "application/json")
        }.build()
        
        val response = client.newCall(request).execute()
        
        return response.use { resp ->
            if (!resp.isSuccessful) {
                throw IOException("HTTP ${resp.code}")
            }
            
            val body = resp.body?.string()
            if (body == null || body.isBlank()) {
                throw IOException("Empty response")
            }
            
            // Parse modules using ModuleRepoHelper
            val modules = ModuleRepoHelper.parseModuleList(body)
            RepoData(body, modules, url)
        }
    }
    
    /**
     * Calls hook with each mirror until one returns, caches that mirror and returns hook's result.
     * Failures other than cancellation are collected; if all fail, the cache entry is dropped and
     * they are thrown together, which happens at once, with an empty list, when there are no
     * mirrors.
     */
    suspend fun processModules(repo: RepoConfig, hook: suspend (String) -> Any?): Any? {
        // The entry that worked last time is tried first.
        var sorted = repo.mirrors
        val pref = cache[repo.name]
        if (pref != null) {
            // Example: mirrors [A, B, C] with B cached gives [B, A, C]; a cached mirror no longer
            // listed is still tried first.
            sorted = buildList(repo.mirrors.size) {
                add(pref)
                for (item in repo.mirrors) {
                    if (item != pref) {
                        add(item)
                    }
                }
            }
        }
        val errors = ArrayList<Exception>(repo.mirrors.size)
        for (item in sorted) {
            try {
                val result = hook.invoke(item)
                cache[repo.name] = item
                return result
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                errors.add(error)
            }
        }
        cache.remove(repo.name)
        throw ModuleProcessingException(errors)
    }
    
    @Throws(IOException::class)
    fun downloadResumable(
        url: String,
        file: File,
        allowResume: Boolean,
        progress: (Long, Long) -> Unit
    ): Unit? {
        // Resumes only from an existing regular file, at its current length in bytes.
        val offset = if (allowResume && file.isFile) file.length() else 0L
        val request = Request.Builder().apply {
            url(url)
            header("User-Agent", "ModulesManager/1.0 (Android)")
            if (offset > 0) {
                header("Range", "bytes=$offset-")
            }
        }.build()
        
        val response = client.newCall(request).execute()
        
        val status = response.code
        if (status == 416 && offset > 0) { // RANGE_NOT_SATISFIABLE
            response.close()
            // Null tells the caller to restart from zero; a 416 without an offset takes the
            // failure path below as a final error.
            return null
        }
        
        response.use { resp ->
            if (!resp.isSuccessful) {
                    throw HttpStatusException(status)
            }
            
            val body = resp.body
            if (body == null) throw IOException("Download failed: empty response")
            
            val append = status == 206 && offset > 0  // PARTIAL_CONTENT
            val contentRange = resp.header("Content-Range")
            val resumedLength = if (append) parseContentLength(contentRange) else null
            if (append && resumedLength != null && resumedLength != offset) {
                // The server resumed at another byte than the file ends at, so appending would
                // misplace data; e.g. offset 1000 with "bytes 500-4999/5000".
                return null
            }
            val expected = if (append) {
                val total = contentRange
                    ?.trim()
                    ?.removePrefix("bytes")
                    ?.trim()
                    .orEmpty()
                    .substringAfter('/', "")
                    .trim()
                    .toLongOrNull()
                    ?: body.contentLength().takeIf { it >= 0L }?.plus(offset)
                    ?: -1L
                total
            } else {
                body.contentLength()
            }
            // On append, counting starts at the offset so progress covers the whole file.
            var downloaded = if (append) offset else 0L
            var lastReport = downloaded
            progress.invoke(downloaded, expected)
            
            // A response to a Range request may start from zero; the file is
            // then truncated instead of appended to.
            RandomAccessFile(file, "rw").use { output ->
                if (!append) {
                    output.setLength(0)
                }
                output.seek(downloaded)
                body.byteStream().use { stream ->
                    val buffer = ByteArray(64 * 1024)
                    var bytes: Int
                    while (stream.read(buffer).also { bytes = it } != -1) {
                        output.write(buffer, 0, bytes)
                        downloaded += bytes
                        // Reports at most once per 128 KiB of data, plus once when the expected
                        // total is reached.
                        if (downloaded - lastReport >= 128 * 1024 ||
                            (expected > 0L && downloaded == expected)) {
                            progress.invoke(downloaded, expected)
                            lastReport = downloaded
                        }
                    }
                }
            }
            // A short body raises IOException, which downloadWithRetry retries, resuming from the
            // bytes already written.
            if (expected > 0L && downloaded < expected) {
                throw IOException(
                    "Incomplete download: $downloaded of $expected bytes"
                )
            }
            // With an unknown total the byte count stands in as total, so the final report shows
            // completion.
            progress.invoke(downloaded, if (expected > 0L) expected else downloaded)
            
            return Unit
        }
    }
    
    /**
     * Runs the fetch for one repository on the IO dispatcher and returns its RepoData.
     */
    suspend fun fetchModulesFor(repo: RepoConfig): RepoData =
        withContext(Dispatchers.IO, FetchModulesForBlock(this, repo, null, 29))

    /**
     * Runs ModuleInfoLoader as a coroutine body on the IO dispatcher, cast to a scope block
     * returning Long?.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAllModules(): Long? =
        withContext(Dispatchers.IO, ModuleInfoLoader(this, null, 6) as suspend kotlinx.coroutines.CoroutineScope.() -> Long?)
    
    companion object {
        // The lazy match makes each capture stop at the first closing tag.
        @JvmField
        val UPDATED_TAG_PATTERN = Regex("""<updated>(.*?)</updated>""")

        /** Returns the first byte position of a Content-Range value, or null. */
        @JvmStatic
        fun parseContentLength(value: String?): Long? =
            value
                ?.trim()
                ?.removePrefix("bytes")
                ?.trim()
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.substringBefore('/')
                ?.trim()
                ?.substringBefore('-')
                ?.trim()
                ?.toLongOrNull()
    }
}
