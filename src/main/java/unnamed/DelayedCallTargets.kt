/*
 * Declares shapes only. TimedTarget and TargetValue wrap one field each, TimedReceiver and
 * AnimatedTarget are single suspend calls, and TimedEventSource keeps one mutable slot for a
 * waiting continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

/** DelayedCallContinuation variant 0's target (library type unidentified): the receiver a delay goes to. */
class TimedTarget(@JvmField val receiver: TimedReceiver)

/** Receives a delay in milliseconds (library type unidentified). */
interface TimedReceiver {
    suspend fun deliver(millis: Long)
}

/** DelayedCallContinuation variant 1's target (library type unidentified): animates to a packed value. */
interface AnimatedTarget {
    suspend fun animateTo(target: TargetValue, spec: Any?)
}

/** A packed target value of an AnimatedTarget. */
class TargetValue(@JvmField val packed: Long)

/**
 * compose-ui's PointerEventHandlerCoroutine (private there) as its withTimeout job uses it: the
 * continuation waiting for the next pointer event, if any.
 */
class TimedEventSource {
    @JvmField var listener: Continuation<Any?>? = null
}
