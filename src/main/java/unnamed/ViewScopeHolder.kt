/*
 * A coroutine scope tied to a View and a TextInputService, which reuses its parent scope's
 * context. dispatchEvent wraps the request in an InputRequestHandler and pairs it with a
 * SuspendingTaskBody cleanup and the shared pendingJob reference in a SessionLauncher. It runs
 * that inside coroutineScope, so the call can end only by throwing.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.text.input.TextInputService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewScopeHolder(
    @JvmField val view: View,
    @JvmField val sensor: TextInputService,
    @JvmField val parentScope: CoroutineScope
) : CoroutineScope {
    @JvmField
    val pendingJob: AtomicReference<Any?> = AtomicReference(null)

    override val coroutineContext: CoroutineContext
        get() = parentScope.coroutineContext

    suspend fun dispatchEvent(request: PlatformTextInputMethodRequest) {
        val handler = InputRequestHandler(0, request, this)
        val cleanup = SuspendingTaskBody(this, 3)
        // The scoped block never completes normally.
        coroutineScope(SessionLauncher(handler, pendingJob, cleanup, 14) as suspend CoroutineScope.() -> Nothing)
    }
}
