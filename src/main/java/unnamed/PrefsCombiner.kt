/*
 * Passes the latest value of each flow into ModulePrefs unchanged and in the same order; combine
 * calls it again whenever any of the four flows emits.
 */
package unnamed

import kotlin.coroutines.Continuation

/** combine transform (id 5) of the four preference flows into ModulePrefs. */
class PrefsCombiner(private val id: Int, completion: Continuation<*>?) :
    suspend (Map<String, String>, Set<String>, Set<String>, Map<String, String>) -> ModulePrefs {
    override suspend fun invoke(
        skipped: Map<String, String>,
        ignored: Set<String>,
        preRelease: Set<String>,
        sources: Map<String, String>,
    ): ModulePrefs = ModulePrefs(skipped, ignored, preRelease, sources)
}
