/*
 * Runs one of manager's background jobs, picked by id. Most ids collect a flow and stay suspended
 * while it runs; any other id makes a one-shot Shizuku permission request.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The view model's long-running jobs, started from its init (ids 0 to 6) and requestShizuku (9).
 */
class MaintenanceTask(private val manager: InstallManager, completion: Continuation<*>?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The casts of VersionUpdateResolver and ModuleInfoLoader to suspend function types cannot be
     * checked at run time, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Any id outside 0 to 6 takes the else branch, so an unexpected id also requests Shizuku
        // permission.
        when (id) {
            // A running batch is stored, so a restart can show how it ended
            0 -> manager.batchFlow.collect(StatusMapLoader(manager, 1))
            // Updates: the index and custom-source modules against the installed modules
            1 -> combine(
                manager.modules,
                manager.installedApps,
                manager.updateChannel,
                manager.modulePrefsState,
                manager.resolvedModules,
                VersionUpdateResolver(manager, null) as suspend (List<RepoModule>, List<InstalledModule>, UpdateChannel, ModulePrefs, Map<String, RepoModule>) -> List<PackageRequest>,
            ).collect { found ->
                manager.knownUpdates = found
                // knownUpdates is assigned first, so refreshUpdates sees the newest result.
                // combine emits again whenever any of its five sources emits.
                InstallManager.refreshUpdates(manager)
            }
            // Automatic translation of the descriptions into the chosen language
            2 -> combine(manager.settingFlow, manager.translateLanguage, manager.modules) { enabled, language, modules ->
                Triple(enabled, language ?: manager.targetLanguage(), modules)
            }.collect(StatusMapLoader(manager, 3))
            // Modules of the custom sources
            3 -> manager.customSources.collect(StatusMapLoader(manager, 2))
            // New updates start a live check of their releases
            4 -> manager.updates.collect { list -> (ModuleInfoLoader(manager, null, null, 0) as suspend (Any?) -> Any?).invoke(list) }
            // Languages of the descriptions, while automatic translation is on
            5 -> combine(manager.settingFlow, manager.modules) { enabled, modules -> Pair(enabled, modules) }
                .collect(StatusMapLoader(manager, 0))
            // The Shizuku state is followed while Shizuku is the installer
            6 -> manager.installerType.collect { type -> if (type == InstallerType.SHIZUKU) manager.updateShizukuState() }
            // Shizuku permission request
            else -> {
                // Suspends until requestPermission returns, so the state refresh below reflects
                // the answer.
                val granted = ShizukuHelper.requestPermission()
                manager.updateShizukuState()
                // The message reports the outcome returned here, not the refreshed state.
                manager.showMessage(if (granted) "Shizuku permission granted" else "Shizuku permission was not granted")
            }
        }
    }
}
