/*
 * Checks connectivity on demand through ConnectivityManager, and polls that check until it passes
 * or a deadline runs out. No callbacks are registered, so nothing needs releasing.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.delay

/** Network availability for the download retry policy. */
class ConnectionWatcher(private val context: Context) {
    fun isAvailable(): Boolean {
        // With no ConnectivityManager the device counts as online, so retries are not held back.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Waits up to timeoutMs for a network; true once one is there. */
    suspend fun awaitAvailable(timeoutMs: Long): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!isAvailable()) {
            // The network check comes before the deadline test, so a zero timeout still checks
            // once. A 1200 ms timeout checks at about 0, 500, 1000 and 1500 ms.
            if (System.currentTimeMillis() >= deadline) return false
            delay(500L)
        }
        return true
    }
}
