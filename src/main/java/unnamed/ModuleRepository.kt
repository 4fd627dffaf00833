/*
 * Keeps install records as one JSON array string in private shared preferences, read whole by
 * records() and written whole by save(). remove() reads, filters and saves under the instance
 * lock, and getInstance() returns the instance held by the application's container.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.calroto.modulesmanager.ModulesManagerApplication
import org.json.JSONArray
import org.json.JSONObject

/** Install records: installs that were started and are not yet seen finished. */
class ModuleRepository(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("install_records", Context.MODE_PRIVATE)

    @Synchronized
    fun records(): List<ModuleRecord> = runCatching {
        val array = JSONArray(prefs.getString("records", null) ?: "[]")
        (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            // Missing fields read as defaults: displayName as an empty string, versionCode and
            // installedAt as 0. A versionCode of 0 makes ModuleRecord.matches compare names.
            ModuleRecord(
                item.getString("packageName"),
                item.optString("displayName"),
                item.optLong("versionCode"),
                if (item.isNull("versionName")) null else item.optString("versionName"),
                item.optLong("installedAt"),
            )
        }
    }.getOrDefault(emptyList())

    @Synchronized
    fun save(records: List<ModuleRecord>) {
        val array = JSONArray()
        for (record in records) {
            array.put(
                JSONObject()
                    .put("packageName", record.packageName)
                    .put("displayName", record.displayName)
                    .put("versionCode", record.versionCode)
                    .put("versionName", record.versionName ?: JSONObject.NULL)
                    .put("installedAt", record.installedAt)
            )
        }
        prefs.edit().putString("records", array.toString()).apply()
    }

    @Synchronized
    fun remove(packageName: String) {
        val records = records()
        // Nothing is written when no record has that package name. The lock is reentrant, so
        // records() and save() run inside it.
        if (records.any { it.packageName == packageName }) save(records.filter { it.packageName != packageName })
    }

    /** A failed install: its record goes. */
    fun removePackage(packageName: String) = remove(packageName)

    companion object {
        // The application context must be ModulesManagerApplication whose container holds an
        // AppContainer, or the casts throw.
        @JvmStatic
        fun getInstance(context: Context): ModuleRepository =
            ((context.applicationContext as ModulesManagerApplication).container.value as AppContainer).installRecords
    }
}
