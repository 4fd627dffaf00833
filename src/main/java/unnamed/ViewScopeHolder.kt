package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The scope uses the parent's context, so coroutines launched in it become children of the
 * parent's Job and are cancelled with it.
 */
class ViewScopeHolder(
    @JvmField val view: View,
    @JvmField val sensor: ViewSensor,
    @JvmField val parentScope: CoroutineScope
) : CoroutineScope {
    @JvmField
    val pendingJob: AtomicReference<Any?> = AtomicReference(null)

    override val coroutineContext: CoroutineContext
        get() = parentScope.coroutineContext

    suspend fun dispatchEvent(request: InputRequest) {
        val handler = InputRequestHandler(0, request, this)
        val cleanup = SuspendingTaskBody(this, null, 3)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineLauncher.runScoped(SessionLauncher(handler, pendingJob, cleanup, null, 14), continuation)
        }
        // The scoped block never completes normally.
        Logger.throwNothingValue()
    }
}
