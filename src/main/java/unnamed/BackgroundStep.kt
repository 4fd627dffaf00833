/*
 * Runs one of two background jobs as a suspend function of a CoroutineScope, chosen by id, with
 * its inputs in four untyped slots. For id 1 it walks the modules and writes cached translations
 * straight into the manager's state. It launches one permit-limited coroutine for each module that
 * is still left. Every other id tries download URLs in order until one succeeds.
 */
package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * id 1: translates the descriptions of modules (a list) into language, two at a time (permits).
 * id 10: downloads an APK from the first of urls that works into file, reporting progress.
 */
class BackgroundStep private constructor(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Any? {
    constructor(modules: List<*>, manager: InstallManager, language: String, permits: Semaphore, completion: Continuation<*>?, id: Int) : this(id, modules, manager, language, permits)

    constructor(urls: List<String>, downloader: ModuleDownloader, file: File, progress: (Long, Long) -> Unit, completion: Continuation<*>?, id: Int) : this(id, urls, downloader, file, progress)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any id other than 1 takes the download path, so id 10 itself is never checked.
        if (id == 1) {
            val manager = second as InstallManager
            val language = third as String
            val permits = fourth as Semaphore
            for (module in first as List<RepoModule>) {
                // A null or blank summary has nothing to translate.
                if (module.summary.isNullOrBlank()) continue
                // A module already translated, loading, or shown in the original stays as it is;
                // so does one whose description is already in the language.
                if (manager.translationsState.value.containsKey(module.packageName)) continue
                if (LanguageCodes.sameLanguage(manager.detectedLanguagesState.value[module.packageName], language)) continue
                // A cached result goes into translationsState at once, without taking a permit or
                // launching anything.
                val cached = manager.cachedTranslation(module)
                if (cached != null) {
                    manager.translationsState.update { it + (module.packageName to TranslateStatus(cached)) }
                    continue
                }
                // The loop does not wait for these launches, so invoke returns null while
                // translations may still run; the semaphore caps how many run at once.
                scope.launch { permits.withPermit { InstallManager.translateDescription(manager, module, false) } }
            }
            return null
        }
        val downloader = second as ModuleDownloader
        val file = third as File
        val progress = fourth as (Long, Long) -> Unit
        var failure: Exception? = null
        // Returns the first download that succeeds. For example, with three URLs where the first
        // throws, the second's result is returned and the third is never tried.
        for (url in first as List<String>) {
            try {
                return downloader.downloadWithRetry(url, file, progress)
            } catch (e: java.util.concurrent.CancellationException) {
                throw e
            } catch (e: Exception) {
                failure = e
            }
        }
        // Only the last URL's failure is thrown. An empty list leaves failure null, so the
        // IllegalStateException is thrown instead.
        throw failure ?: IllegalStateException("This release has no download link")
    }
}
