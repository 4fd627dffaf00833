/*
 * Holds one session's request, its close callback and a disposed flag. Dispose only sets the flag,
 * so repeat calls are harmless and the callback is not run here.
 */
package unnamed

import androidx.compose.ui.platform.PlatformTextInputMethodRequest

/**
 * One input-method session of a view (compose-ui's InputMethodSession, internal there): its
 * request, what runs once all its connections are closed, and whether it was disposed.
 */
class InputMethodSession(
    @JvmField val request: PlatformTextInputMethodRequest,
    @JvmField val onAllConnectionsClosed: () -> Unit,
) {
    @JvmField
    var disposed: Boolean = false

    fun dispose() {
        disposed = true
    }
}
