/*
 * Runs one index refresh as a coroutine body and stores its own Job on the manager. A later call
 * without force returns early while that job is still active, and a forced call replaces it.
 * modulesLoaded is set only after the repository refresh returns.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Loads the module index (id 0). Without force, a refresh already running is not started again. */
class ModulesRefresh(
    private val manager: InstallManager,
    private val force: Boolean,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val running = manager.refreshJob
        val self = scope.coroutineContext[Job]
        if (!force && running != null && running.isActive && running !== self) return
        manager.refreshJob = self
        manager.container.repository.refresh(RepoConfigs.DEFAULT)
        manager.modulesLoaded = true
    }
}
