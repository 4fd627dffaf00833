/*
 * Abstract base that runs a suspending block while marking itself as running, plus a static helper
 * that consumes every change of a pointer event. runSuspending wraps the block in a
 * SuspendingTaskBody. It then starts that body undispatched through AggregatedLoadListener,
 * wrapped in a NeverRetryPolicy built from the caller's continuation and context. It returns Unit
 * once the call resumes.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class SuspendingTask(
    @JvmField val scope: TaskHost,
    @JvmField val dispatcher: suspend (Any?) -> Any?,
    @JvmField var callback: Density
) {
    @JvmField var running: Boolean = false
    @JvmField val queue: WheelVelocityTracker = WheelVelocityTracker()

    companion object {
        @JvmStatic
        fun runAll(list: PointerEvent) {
            val items = list.changes
            val size = items.size
            var index = 0
            while (index < size) {
                items[index].consume()
                index++
            }
        }
    }

    suspend fun runSuspending(block: suspend (Any?) -> Any?): Any? {
        // `running` is true while the body runs, and is reset once it has ended, failed or not.
        this.running = true
        try {
            val body = SuspendingTaskBody(this, block, null, 24)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val wrapped = NeverRetryPolicy(continuation, continuation.context)
                AggregatedLoadListener.startUndispatched(wrapped, true, wrapped, body)
            }
        } finally {
            this.running = false
        }
        return Unit
    }
}
