/*
 * Builds the result in two steps. Each index entry whose package name is a key of resolved is
 * swapped for that entry. Then the resolved entries whose package names the index lacks are
 * appended, in the map's iteration order.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * The list the module screen shows: the index's modules, with a module read from a custom source
 * in place of the index entry, and custom-source modules the index lacks at the end.
 */
class ModuleListCombiner(private val manager: InstallManager, completion: Continuation<*>?) :
    suspend (List<RepoModule>, List<PackageRequest>, UpdateChannel, ModulePrefs, Map<String, RepoModule>) -> List<RepoModule> {
    override suspend fun invoke(
        modules: List<RepoModule>,
        updates: List<PackageRequest>,
        channel: UpdateChannel,
        prefs: ModulePrefs,
        resolved: Map<String, RepoModule>,
    ): List<RepoModule> {
        val listed = modules.map { resolved[it.packageName] ?: it }
        val known = modules.mapTo(HashSet()) { it.packageName }
        // Example: modules [a, b] and resolved {b: b2, c: c2} give [a, b2, c2]. An empty resolved
        // returns the index entries unchanged.
        return listed + resolved.values.filter { it.packageName !in known }
    }
}
