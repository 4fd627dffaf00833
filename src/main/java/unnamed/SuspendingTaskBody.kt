package unnamed

import androidx.compose.ui.text.InternalTextApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * R8 lambda group of suspend bodies, kind 3 only: a view's input-method session, which starts
 * text input and, once cancelled, disposes the session and stops text input.
 */
class SuspendingTaskBody(private val owner: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    @OptIn(InternalTextApi::class)
    override suspend fun invoke(session: Any?): Any? {
        val holder = owner as ViewScopeHolder
        return suspendCancellableCoroutine<Nothing> { continuation ->
            holder.sensor.startInput()
            continuation.invokeOnCancellation {
                (session as InputMethodSession).dispose()
                holder.sensor.stopInput()
            }
        }
    }
}
