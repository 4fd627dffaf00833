package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Live check (id 1) of the pending updates: each module's GitHub releases are read, and a release
 * newer than the index's becomes the module's latest release.
 */
class LiveCheck(
    private val manager: InstallManager,
    private val now: Long,
    private val pending: List<PackageRequest>,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = manager.container
        try {
            for (request in pending) {
                val repo = request.target.getGithubRepo() ?: continue
                val releases = try {
                    container.githubClient.fetchReleases(repo, true)
                } catch (e: java.util.concurrent.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    continue
                }
                val preRelease = manager.usesPreReleases(request.target)
                val latest = releases.map { it.toVersion() }.firstOrNull { preRelease || !it.prerelease } ?: continue
                val version = latest.version() ?: continue
                if (version.isNewerThan(request.version.code, request.version.name)) {
                    container.repository.updateLatestRelease(request.packageName, latest.tagName, latest)
                }
            }
            container.settings.modulesPrefs.edit().putLong("last_live_check", now).apply()
        } finally {
            manager.liveChecking = false
        }
    }
}
