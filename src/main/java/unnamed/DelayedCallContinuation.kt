package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend block whose variant decides what is done with [delayMillis]:
 * hand it to a receiver, animate to it, or wait for it and then report a timed event.
 */
class DelayedCallContinuation(
    val state: Any?,
    val delayMillis: Long,
    val variant: Int,
) {
    /**
     * Variant 2 falls to the else branch, so this constructor always builds the wait-then-report
     * form.
     */
    constructor(delayMillis: Long, state: TimedEventSource) : this(state, delayMillis, 2)

    suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val target = state as TimedTarget
                target.receiver.deliver(delayMillis)
            }
            1 -> {
                val animated = state as AnimatedTarget
                animated.animateTo(TargetValue(delayMillis), spring<Any?>())
            }
            else -> {
                val source = state as TimedEventSource
                // Waits in two steps: until 8 ms before the deadline, then the last 8 ms.
                delay(delayMillis - 8L)
                delay(8L)
                // The listener is read only after both waits, so one attached or removed meanwhile
                // decides; with none, nothing is reported.
                val listener = source.listener
                if (listener != null) {
                    val time = PointerEventTimeoutCancellationException(delayMillis)
                    listener.resumeWith(Result.failure(time))
                }
            }
        }
    }
}
