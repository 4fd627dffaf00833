/*
 * Receives flow values and handles each one by caseId. Case 0 fetches results for module summaries
 * into detectedLanguagesState. Case 1 saves a running batch as JSON in preferences, and case 2
 * refreshes translations from a map. Any other case translates descriptions when its flag is true.
 * Each case casts the emitted value to the shape it expects, so a value of another shape throws
 * ClassCastException.
 */
package unnamed

import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class StatusMapLoader(private val installManager: InstallManager, private val caseId: Int) : FlowCollector<Any?> {
    override suspend fun emit(emitted: Any?) {
        val manager = installManager
        when (caseId) {
            0 -> {
                val pair = emitted as Pair<*, *>
                val booleanValue = pair.first as Boolean
                val modules = pair.second as List<RepoModule>
                if (!booleanValue) return
                val summaries = modules.map { module -> Pair(module.packageName, module.summary ?: "") }
                // A cancellation is rethrown so the collecting coroutine stops, while any other
                // fetch failure returns and leaves the previous state unchanged.
                val list: List<String> = try {
                    SummaryFetcher.fetch(summaries.map { it.second })
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return
                }
                val statusState = manager.detectedLanguagesState
                // Results line up with the summaries by index; blank summaries get no entry
                statusState.value = buildMap {
                    summaries.forEachIndexed { index, summary ->
                        val packageName = summary.first
                        if (!summary.second.isBlank()) {
                            // Results are matched to summaries by index, so the two must stay in
                            // the same order. For example, summaries ["a", "", "b"] with three
                            // results give entries for the first and third packages only; if the
                            // result list is shorter, the missing indices are skipped.
                            list.getOrNull(index)?.let { put(packageName, it) }
                        }
                    }
                }
            }
            1 -> {
                val batch = emitted as BatchProgress?
                if (manager.modulesLoaded && batch != null) {
                    val running = batch.running
                    if (running) {
                        val repo = manager.container.batchStore
                        val items = JSONObject()
                        for ((key, value) in batch.items) {
                            val item = JSONObject()
                            item.put("title", value.title)
                            item.put("phase", value.phase.name)
                            item.put("downloaded", value.downloaded)
                            item.put("total", value.total)
                            // The error key is written only when an error exists.
                            value.error?.let { err -> item.put("error", err) }
                            items.put(key, item)
                        }
                        val batchJson = JSONObject()
                        batchJson.put("running", running)
                        batchJson.put("total", batch.total)
                        batch.current?.let { cur -> batchJson.put("current", cur) }
                        batchJson.put("interrupted", batch.interrupted)
                        batchJson.put("items", items)
                        // Each write replaces the previous value under "batch", and apply stores
                        // it asynchronously.
                        repo.prefs.edit().putString("batch", batchJson.toString()).apply()
                    }
                }
            }

            2 -> {
                InstallManager.refreshTranslations(manager, emitted as Map<String, String>)
            }
            else -> {
                val triple = emitted as Triple<*, *, *>
                val booleanValue = triple.first as Boolean
                val language = triple.second as String
                val modules = triple.third as List<RepoModule>

                // When the flag is false, the value is ignored and nothing is translated.
                if (booleanValue) InstallManager.translateDescriptions(manager, modules, language)
            }
        }
    }
}
