/*
 * Wraps a private preferences file that keeps a running batch update under a single key.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Where a running batch update is kept (key "batch") so a restart can show how it ended. */
class BatchStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("batch_state", Context.MODE_PRIVATE)

    /**
     * apply writes asynchronously, so the removal may reach disk after this returns.
     */
    fun clearBatch() {
        prefs.edit().remove("batch").apply()
    }
}
