/*
 * Loads the favourites once, at construction, from shared preferences and exposes them through a
 * read-only state flow; entries is the same flow as favourites. read parses the stored JSON array
 * into an insertion-ordered set and drops duplicates. A missing key reads as an empty array, and
 * any parse failure yields an empty set.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

/** Packages marked as favourites, stored as a JSON array under "favourites". */
class FavouritesStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("modules_manager", Context.MODE_PRIVATE)

    /**
     * Must be declared after prefs, because read uses it. In the reverse order, read would see
     * prefs as null, and runCatching would silently return an empty set.
     */
    @JvmField
    val state = MutableStateFlow(read())

    @JvmField
    val favourites: StateFlow<Set<String>> = state.asStateFlow()

    /** The favourites in the order they were marked. */
    @JvmField
    val entries: StateFlow<Set<String>> = favourites

    private fun read(): Set<String> = runCatching {
        val array = JSONArray(prefs.getString("favourites", null) ?: "[]")
        (0 until array.length()).mapTo(LinkedHashSet()) { array.getString(it) }
    }.getOrDefault(emptySet())
}
