package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Scans the installed modules, at start (id 0) and on refresh (id 1). */
class StartupTask(private val manager: InstallManager, completion: Continuation<*>?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ModuleRescanJob(manager, id == 1, 0).runStages()
    }
}
