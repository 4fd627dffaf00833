/*
 * Bridges a Shizuku permission callback to a suspended coroutine, which is resumed with whether
 * permission was granted.
 */
package unnamed

import android.content.pm.PackageManager
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import rikka.shizuku.Shizuku

/** Waits for the answer to a Shizuku permission request, then unregisters itself. */
class ListenerStub(
    private val holder: Ref.ObjectRef<ListenerStub?>,
    private val continuation: CancellableContinuation<Boolean>,
) : Shizuku.OnRequestPermissionResultListener {
    override fun onRequestPermissionResult(requestCode: Int, grantResult: Int) {
        // holder is read when the result arrives, so it must already hold this listener by then,
        // or the listener stays registered.
        holder.element?.let { Shizuku.removeRequestPermissionResultListener(it) }
        // isActive keeps a cancelled or already resumed continuation from being resumed again.
        if (continuation.isActive) continuation.resume(grantResult == PackageManager.PERMISSION_GRANTED)
    }
}
