/*
 * Opens an input-method session for a text-input request and wires the session's close callback to
 * cancel the holder's parent scope, so ending the session also ends the coroutines started in that
 * scope.
 */
package unnamed

import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * R8 lambda group, kind 0 only: the text-input session initializer, a new input-method session
 * for the request whose closing cancels the holder's scope.
 */
class InputRequestHandler(
    private val kind: Int,
    private val request: PlatformTextInputMethodRequest,
    private val holder: ViewScopeHolder,
) : (CoroutineScope) -> Any? {
    override fun invoke(scope: CoroutineScope): Any? = InputMethodSession(request) { holder.parentScope.cancel() }
}
