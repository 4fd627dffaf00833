package unnamed

import android.os.RemoteException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun isPositive(count: Int): Boolean = count > 0

suspend fun awaitBinder(): Boolean = suspendCancellableCoroutine { continuation ->
        val holder = ListenerRef()
        val listener = ListenerStub(holder, continuation)
        // Set after construction so cancellation and failure both remove this same listener
        // instance.
        holder.element = listener

        synchronized(BinderHolder.lock) {
            BinderHolder.listeners.add(ListenerAdapter(listener))
        }

        // Cancellation before a result arrives unregisters the listener.
        continuation.invokeOnCancellation { holder.element?.let { BinderHolder.removeListener(it) } }

        try {
            try {
                val binder = BinderHolder.binder ?: throw IllegalStateException("binder haven't been received")
                binder.request()
            } catch (e: RemoteException) {
                throw RuntimeException(e)
            }
        } catch (error: Throwable) {
            // Any failure unregisters the listener and completes with false
            BinderHolder.removeListener(holder.element ?: throw UninitializedPropertyAccessException("listener"))
            continuation.resume(false)
        }
    }
