package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScheduleRefreshJob(private val scope: CoroutineScope, private val source: ModuleSource, private val target: ModuleTarget){

    /**
     * Neither launch is awaited; pushState is launched only after awaitResult returns.
     */
    suspend fun runSuspended(flow: UpdateFlow, elapsedMs: Long) {
        scope.launch {
            target.pushStart(source, elapsedMs)
        }
        val booleanValue: Boolean = flow.awaitResult()
        scope.launch {
            target.pushState(booleanValue, source)
        }
    }
}
