/*
 * Wraps the Shizuku permission request in a cancellable coroutine. A listener is registered before
 * the request, and its removal is tied to cancellation. Any failure to reach the binder or send
 * the request completes with false. Other results come through ListenerStub, which receives the
 * continuation.
 */
package unnamed

import android.os.RemoteException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import rikka.shizuku.Shizuku

/**
 * Zero and negative counts give false.
 */
suspend fun isPositive(count: Int): Boolean = count > 0

suspend fun awaitBinder(): Boolean = suspendCancellableCoroutine { continuation ->
        val holder = Ref.ObjectRef<ListenerStub?>()
        val listener = ListenerStub(holder, continuation)
        // Filled after construction so the listener and the cancellation handler share one
        // reference.
        holder.element = listener

        // Registered before requestPermission so an immediate result is not missed.
        Shizuku.addRequestPermissionResultListener(listener)

        continuation.invokeOnCancellation { holder.element?.let { Shizuku.removeRequestPermissionResultListener(it) } }

        try {
            try {
                // With no binder received yet, this throws into the outer catch, which returns
                // false.
                if (Shizuku.getBinder() == null) throw IllegalStateException("binder haven't been received")
                Shizuku.requestPermission(1)
            } catch (e: RemoteException) {
                throw RuntimeException(e)
            }
        } catch (error: Throwable) {
            // Any failure unregisters the listener and completes with false
            Shizuku.removeRequestPermissionResultListener(holder.element ?: throw UninitializedPropertyAccessException("listener"))
            continuation.resume(false)
        }
    }
