/*
 * One suspend lambda class whose kind picks the body: kind 24 runs a scroll block through a
 * SuspendingTask's scope, and any other kind holds a text-input session open until it is
 * cancelled.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.text.InternalTextApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * R8 lambda group of suspend bodies. Kind 3: a view's input-method session, which starts text
 * input and, once cancelled, disposes the session and stops text input. Kind 24: a mouse-wheel
 * user scroll (SuspendingTask), the block run by the scrolling logic at UserInput priority.
 */
class SuspendingTaskBody(private val owner: Any?, private val block: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    /**
     * Form used for kind 3; block stays null.
     */
    constructor(owner: Any?, kind: Int) : this(owner, null, kind)

    /**
     * completion is accepted and dropped; only owner, block and kind are kept.
     */
    constructor(owner: Any?, block: Any?, completion: Any?, kind: Int) : this(owner, block, kind)

    @OptIn(InternalTextApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(session: Any?): Any? {
        if (kind == 24) {
            // Returns whatever scroll returns.
            return (owner as SuspendingTask).scope.scroll(MutatePriority.UserInput, block as suspend (Any?) -> Any?)
        }
        val holder = owner as ViewScopeHolder
        // This continuation is never resumed, so the call suspends until the caller is cancelled;
        // input starts at once and lasts exactly that long.
        return suspendCancellableCoroutine<Nothing> { continuation ->
            holder.sensor.startInput()
            // Cleanup runs only on cancellation: the session passed as the argument is disposed
            // first, and then input stops.
            continuation.invokeOnCancellation {
                (session as InputMethodSession).dispose()
                holder.sensor.stopInput()
            }
        }
    }
}
