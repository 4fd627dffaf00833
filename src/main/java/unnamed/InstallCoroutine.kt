package unnamed

import android.content.Context
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

suspend fun installPackages(
        source: PackageSource,
        manager: ModuleManagerViewModel,
        context: Context,
        messages: MutableList<String>) {
    val queue = InstallQueue(source)

    // Packages are handled one at a time in queue order, and a failed package adds to messages
    // instead of stopping the loop.
    while (queue.hasNext()) {
        val pending = queue.next()
        val downloadRequest = pending.request
        val packMeta = downloadRequest.meta
        val targetId = packMeta.id

        // A package cancelled before its turn is skipped and its file deleted, with no
        // installation recorded.
        if (manager.getPhase(targetId) === InstallPhase.CANCELLED) {
            pending.file.delete()
            continue
        }

        // Each do-while below re-reads progress and retries until no concurrent update slipped
        // between read and write; a null progress stays null.
        var current: InstallProgressState?
        var updated: InstallProgressState?
        do {
            current = manager.progress.value
            updated = current?.copy(currentFile = packMeta.name)
        } while (!manager.progress.compareAndSet(current, updated))

        // Mark the module as installing
        do {
            current = manager.progress.value
            val states: Map<String, ModuleInstallState?>? = current?.moduleStates
            val modState = states?.get(targetId)
            // A missing progress, map or entry leaves progress unchanged, so the compare-and-set
            // only confirms the current value.
            if (current != null && states != null && modState != null) {
                val installingState = modState.copy(status = InstallPhase.INSTALLING)
                val newStates =
                        if (states.isEmpty()) {
                            Collections.singletonMap(targetId, installingState)
                        } else LinkedHashMap(states).apply { put(targetId, installingState) }
                updated = current.copy(moduleStates = newStates)
            } else updated = current
        } while (!manager.progress.compareAndSet(current, updated))

        // Recorded before the install because the RetryResult path waits on this entry.
        val dbEntry =
                manager.recordInstallation(packMeta, pending.info, downloadRequest.extras)

        val result: InstallResult = try {
            manager.installApk(context, pending.file, packMeta, false)
        } catch (e: CancellationException) {
            pending.file.delete()
            throw e
        } catch (e: Exception) {
            FailureResult(ResultWrapper.fromError(e))
        }

        when (result) {
            SuccessResult -> {
                // Every outcome releases this module from the tracker.
                manager.container.tracker.release(targetId)
                do {
                    current = manager.progress.value
                    val states: Map<String, ModuleInstallState?>? = current?.moduleStates
                    val modState = states?.get(targetId)
                    if (current != null && states != null && modState != null) {
                        val completedState = modState.copy(status = InstallPhase.COMPLETED)
                        val newStates =
                                if (states.isEmpty()) {
                                    Collections.singletonMap(targetId, completedState)
                                } else LinkedHashMap(states).apply { put(targetId, completedState) }
                        updated = current.copy(moduleStates = newStates)
                    } else updated = current
                } while (!manager.progress.compareAndSet(current, updated))
                // The file is deleted after success or failure, but kept when the install is
                // awaiting confirmation.
                pending.file.delete()
            }
            RetryResult -> {
                // The system installer needs the user to confirm the install
                val exists = manager.awaitConfirmation(dbEntry)
                if (exists) {
                    manager.container.tracker.release(targetId)
                    do {
                        current = manager.progress.value
                        val states: Map<String, ModuleInstallState?>? = current?.moduleStates
                        val modState = states?.get(targetId)
                        if (current != null && states != null && modState != null) {
                            val completedState = modState.copy(status = InstallPhase.COMPLETED)
                            val newStates =
                                    if (states.isEmpty()) {
                                        Collections.singletonMap(targetId, completedState)
                                    } else LinkedHashMap(states).apply { put(targetId, completedState) }
                            updated = current.copy(moduleStates = newStates)
                        } else updated = current
                    } while (!manager.progress.compareAndSet(current, updated))
                } else {
                    manager.container.tracker.release(targetId)
                    messages.add("${packMeta.name}: The installer did not confirm the install")
                    manager.updateDownloadProgress(targetId) { state ->
                        state.copy(status = InstallPhase.FAILED)
                    }
                }
            }
            is FailureResult -> {
                manager.container.tracker.release(targetId)
                messages.add("${packMeta.name}: ${result.error}")
                manager.updateDownloadProgress(targetId) { state ->
                    state.copy(
                        status = InstallPhase.FAILED,
                        errorMessage = result.error
                    )
                }
                pending.file.delete()
            }
        }
    }
}

suspend fun <R> runInScope(
    args: ScopeArgs,
    registry: ActiveRegistry,
    action: suspend BlockRunner.() -> R,
    block: BlockRunner
): R = coroutineScope {
    // The session is bound to this scope's Job, which coroutineScope always provides.
    val session = ScopeHolder(args, coroutineContext[Job]!!)
    // Registered before waiting for the mutex, so the session is visible while it waits.
    registry.register(session)
    // Locked outside the try, so a lock call that fails or is cancelled never reaches unlock.
    registry.mutex.lock()
    try {
        try {
            action.invoke(block)
        } finally {
            // Clear the active session only if it is still this one
            registry.current.compareAndSet(session, null)
        }
    } finally {
        registry.mutex.unlock(null)
    }
}
