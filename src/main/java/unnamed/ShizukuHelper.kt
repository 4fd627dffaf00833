package unnamed

import android.content.pm.PackageManager
import rikka.shizuku.Shizuku

/** Whether Shizuku runs and has granted this app its permission. */
object ShizukuHelper {
    @JvmStatic
    fun isRunning(): Boolean = runCatching { Shizuku.pingBinder() }.getOrDefault(false)

    @JvmStatic
    fun hasPermission(): Boolean =
        isRunning() && runCatching { Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED }.getOrDefault(false)

    /** Asks for the permission when it is missing and waits for the answer; false when Shizuku is not running. */
    @JvmStatic
    suspend fun requestPermission(): Boolean {
        if (hasPermission()) return true
        if (!isRunning()) return false
        return awaitBinder()
    }
}
