/*
 * Runs the live release checks for the pending requests as one suspend block. It refills
 * manager.moduleCache from the requests, then launches one CacheRefreshCoroutine per request, all
 * sharing one Mutex and one stop flag. It waits for every check before it records the time.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Live check (id 1) of the pending updates: each module's latest GitHub release is read
 * (CacheRefreshCoroutine, one lock for all), and a release newer than the index's becomes the
 * module's latest release. A rate limit stops the remaining checks.
 */
class LiveCheck(
    private val manager: InstallManager,
    private val now: Long,
    private val pending: List<PackageRequest>,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The modules the updates were found in, by package: what the checks compare against
            val cache = manager.moduleCache
            // Cleared first so no entries from an earlier run remain; a later request for the same
            // package overwrites an earlier one.
            cache.clear()
            for (request in pending) cache[request.packageName] = request.target
            val lock = Mutex()
            val stopped = AtomicBoolean(false)
            // coroutineScope returns only when every launched check has finished, and a failing
            // child cancels its siblings.
            coroutineScope {
                for (request in pending) {
                    launch(block = CacheRefreshCoroutine(stopped, lock, cache, request, manager, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            // Reached only if no check threw.
            manager.container.settings.modulesPrefs.edit().putLong("last_live_check", now).apply()
        } finally {
            // Runs on success, failure or cancellation alike, so liveChecking is always reset.
            manager.liveChecking = false
        }
    }
}
