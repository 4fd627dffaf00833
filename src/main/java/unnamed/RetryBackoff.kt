/*
 * Waits before a retry. If the ConnectionWatcher reports no connection, it returns whatever
 * awaitAvailable gives with the 20000 ms timeout. Otherwise it pauses through delegate for a
 * doubling, capped delay and returns true.
 */
package unnamed

class RetryBackoff(client: ConnectionWatcher) {
    @JvmField
    val maxRetries: Int = 4
    @JvmField
    val initialDelayMs: Long = 1000L
    @JvmField
    val maxDelayMs: Long = 8000L
    @JvmField
    val timeoutMs: Long = 20000L
    @JvmField
    val clock: ConnectionWatcher = client
    @JvmField
    val delegate: suspend (Long) -> Unit = delayCoroutine()

    suspend fun retryWithBackoff(attempt: Int): Any? {
        val watcher = clock
        val available = watcher.isAvailable()
        if (!available) {
            return watcher.awaitAvailable(timeoutMs)
        }
        // Exponential backoff: the first two attempts use the initial delay, capped at maxDelayMs.
        var shift = attempt - 2
        if (shift < 0) shift = 0
        var delay = maxDelayMs
        // Attempt 3 gives 2000 ms, attempt 5 gives 8000 ms, and attempt 6 would give 16000 ms,
        // which is capped to 8000. A shift of 32 or more goes straight to the cap.
        if (shift < 32) {
            val shifted = initialDelayMs shl shift
            if (shifted <= delay) delay = shifted
        }
        delegate(delay)
        return true
    }
}
