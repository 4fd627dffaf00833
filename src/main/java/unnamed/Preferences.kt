/*
 * Each stored value is read once, at construction, into a MutableStateFlow that observers collect.
 * saveMap writes a map back as JSON and leaves the flows as they are, so a flow and its storage
 * change separately.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * Per-module choices: skipped versions, ignored updates, modules following pre-releases, custom
 * GitHub sources and the APK variant remembered per package. Maps are stored as JSON objects,
 * sets as newline-joined text.
 */
class Preferences(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("modules_manager", Context.MODE_PRIVATE)

    /**
     * Initializers run from top to bottom, so these flows must stay below sharedPreferences, which
     * readMap reads.
     */
    @JvmField
    val skippedVersions = MutableStateFlow(readMap("skipped_versions"))
    @JvmField
    val ignoredUpdates = MutableStateFlow(readSet("ignored_updates"))
    @JvmField
    val preReleaseModules = MutableStateFlow(readSet("pre_release_modules"))
    @JvmField
    val customSources = MutableStateFlow(readMap("module_sources"))
    @JvmField
    val variants = MutableStateFlow(readMap("module_variants"))

    fun saveMap(key: String, map: Map<String, String>) {
        // apply writes in the background and returns at once.
        sharedPreferences.edit().putString(key, JSONObject(map).toString()).apply()
    }

    private fun readMap(key: String): Map<String, String> {
        val text = sharedPreferences.getString(key, null) ?: return emptyMap()
        // Malformed JSON gives an empty map instead of an exception.
        return runCatching {
            val json = JSONObject(text)
            buildMap { for (name in json.keys()) put(name, json.getString(name)) }
        }.getOrDefault(emptyMap())
    }

    private fun readSet(key: String): Set<String> =
        sharedPreferences.getString(key, null)?.split('\n')?.filter { it.isNotBlank() }?.toSet() ?: emptySet()
}
