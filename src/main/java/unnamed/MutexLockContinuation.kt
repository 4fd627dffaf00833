package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Emits the ready signal of a [FileStore] while holding its lock.
 * Variant 1 also marks the store as ready afterwards.
 */
class MutexLockContinuation(
    val owner: FileStore,
    val variant: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val lock = owner.mutex
                lock.lock()
                // The finally releases the lock even when emit throws or the coroutine is
                // cancelled.
                try { owner.state.updates.emit(StoreSignals.READY) } finally { lock.unlock(null) }
            }
            else -> {
                val lock = owner.mutex
                lock.lock()
                try { owner.state.updates.emit(StoreSignals.READY) } finally { lock.unlock(null) }
                // Runs after unlocking, and only if emit returned normally.
                FileStore.setReady(owner, true)
            }
        }
    }
}
