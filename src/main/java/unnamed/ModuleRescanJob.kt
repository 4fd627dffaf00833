/*
 * Runs one of two actions picked by caseId. In case 0 it scans the installed modules on the IO
 * dispatcher and publishes the scan to the manager's state. It then checks pending install records
 * against the new version snapshots: matching records count as installed, and records older than
 * thirty minutes are dropped as expired. Both outcomes are written into the batch state and
 * reported, and then updates are refreshed. Any other caseId copies the text selection.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * With caseId 0 the receiver is an InstallManager and rescan only adds a message; otherwise it is
 * a TextFieldSelectionManager and rescan collapses the selection after copying.
 */
class ModuleRescanJob(private val receiver: Any, private val rescan: Boolean, private val caseId: Int){


    suspend fun runStages() {
        when (caseId) {

        0 -> {
            val manager = receiver as InstallManager
            // The block's result is cast to ScanResult, so any other return type throws
            // ClassCastException here.
            val scan = withContext(Dispatchers.IO, ModuleScanner(manager, null, 4) as suspend CoroutineScope.() -> Any?) as ScanResult
            manager.lastUpdateTime = System.currentTimeMillis()
            // Each package name maps to its version name, and a null version becomes an empty
            // string; if a package name appears twice, associate keeps the later module.
            manager.pendingSources = scan.modules.associate { it.packageName to (it.versionName ?: "") }
            val map = scan.versions
            // Snapshots are stored before the record loop, which reads installedVersionsState to
            // match records.
            manager.installedVersionsState.value = map
            manager.container.repository.installedApps.value = scan.modules
            val repo = manager.container.installRecords
            val records = repo.records()
            if (records.isNotEmpty()) {
                // One timestamp is taken for the whole loop, so every record's age is measured
                // against the same instant.
                val currentTimeMillis = System.currentTimeMillis()
                val installed = ArrayList<ModuleRecord>()
                val expired = ArrayList<ModuleRecord>()
                for (record in records) {
                    val snapshots = manager.installedVersionsState.value
                    val packageName = record.packageName
                    // A record is removed from the repository only when it matches the installed
                    // snapshot or has expired; any other record stays and is checked again on the
                    // next rescan.
                    if (record.matches(snapshots[packageName])) {
                        repo.remove(packageName)
                        installed.add(record)
                    } else if (currentTimeMillis - record.installedAt > 30 * 60 * 1000L) {
                        repo.remove(packageName)
                        expired.add(record)
                    }
                }
                if (installed.isNotEmpty() || expired.isNotEmpty()) {
                    val installedIds = installed.map { it.packageName }.toSet()
                    val expiredIds = expired.map { it.packageName }.toSet()
                    // A null batch stays null through batch?.copy, so outcomes are only applied
                    // while a batch exists.
                    manager.batchState.update { batch ->
                        batch?.copy(
                            items = batch.items.mapValues { (id, state) ->
                                if (id in installedIds) {
                                    // An installed item that has not yet completed becomes
                                    // COMPLETED, and any earlier error is cleared.
                                    if (state.phase != InstallPhase.COMPLETED) {
                                        state.copy(
                                            phase = InstallPhase.COMPLETED,
                                            error = null
                                        )
                                    } else if (id in expiredIds && state.phase == InstallPhase.INSTALLING) {
                                        state.copy(
                                            phase = InstallPhase.FAILED,
                                            error = "The installer did not confirm the install"
                                        )
                                    } else {
                                        state
                                    }
                                } else {
                                    // An expired item is marked FAILED only while it is still
                                    // INSTALLING; items in any other phase keep their state.
                                    if (id in expiredIds && state.phase == InstallPhase.INSTALLING) {
                                        state.copy(
                                            phase = InstallPhase.FAILED,
                                            error = "The installer did not confirm the install"
                                        )
                                    } else {
                                        state
                                    }
                                }
                            }
                        )
                    }
                    if (installed.isNotEmpty()) {
                        // One install names the module, for example "Foo installed"; several give
                        // a count, such as "3 modules installed".
                        manager.showMessage(
                            if (installed.size == 1) {
                                "${installed.first().displayName} installed"
                            } else {
                                "${installed.size} modules installed"
                            }
                        )
                    }
                }
            }
            // This runs on every case-0 pass, whether or not any records were pending or resolved.
            InstallManager.refreshUpdates(manager)
            if (rescan) {
                manager.showMessage("Rescanned installed modules")
            }
        }
            else -> {
                // TextFieldSelectionManager.copy(cancelSelection): copies the selected text to the
                // clipboard; with rescan the selection then collapses to a cursor at its end.
                (receiver as TextFieldSelectionManager).copy(rescan)
            }
    } } }
