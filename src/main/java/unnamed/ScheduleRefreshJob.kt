/*
 * Reports a press to target: the start is pushed from a new coroutine, then this waits for the
 * gesture to end and pushes true on release or false on cancellation.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScheduleRefreshJob(private val scope: CoroutineScope, private val source: MutableInteractionSource, private val target: ModuleTarget){

    suspend fun runSuspended(flow: PressGestureScope, elapsedMs: Long) {
        scope.launch {
            target.pushStart(source, elapsedMs)
        }
        val booleanValue: Boolean = flow.tryAwaitRelease()
        scope.launch {
            target.pushState(booleanValue, source)
        }
    }
}
