/*
 * A coroutine body that calls processModules for the repo, giving it a fetcher that loads the
 * manifest for each URL. The result is cast to RepoData, so any other type throws
 * ClassCastException.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Body of ModuleDownloader.fetchModulesFor (id 29): the index from the first mirror that answers. */
class FetchModulesForBlock(
    private val downloader: ModuleDownloader,
    private val repo: RepoConfig,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> RepoData {
    override suspend fun invoke(scope: CoroutineScope): RepoData =
        downloader.processModules(repo) { url -> downloader.fetchManifest(repo, url) } as RepoData
}
