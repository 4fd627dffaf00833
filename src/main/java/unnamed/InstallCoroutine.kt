/*
 * Installs queued packages one by one and keeps a shared batch progress state current. Modules
 * already cancelled are skipped and their files deleted. Each remaining module goes through these
 * steps: record it as current, mark it installing, record the install, run the installer, then set
 * it completed or failed from the result. Batch state changes use compare-and-set retry loops, so
 * a write that races another writer is retried rather than overwriting it. Failures are also
 * appended as readable lines to messages.
 */
package unnamed

import android.content.Context
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex

suspend fun installPackages(
        source: PackageSource,
        manager: InstallManager,
        context: Context,
        messages: MutableList<String>) {
    val queue = InstallQueue(source)

    while (queue.hasNext()) {
        val pending = queue.next()
        val downloadRequest = pending.request
        val packMeta = downloadRequest.target
        val targetId = packMeta.packageName

        // Identity comparison against CANCELLED; such modules are neither installed nor reported.
        if (InstallManager.getModuleStatus(manager, targetId) === InstallPhase.CANCELLED) {
            pending.file.delete()
            continue
        }

        var current: BatchProgress?
        var updated: BatchProgress?
        do {
            // Retries until no other writer changed batchState between the read and the write; a
            // null state stays null and the swap succeeds at once.
            current = manager.batchState.value
            updated = current?.copy(current = packMeta.packageName)
        } while (!manager.batchState.compareAndSet(current, updated))

        // Mark the module as installing
        do {
            current = manager.batchState.value
            val states: Map<String, BatchItem?>? = current?.items
            val modState = states?.get(targetId)
            // With no batch, no item map or no entry for this module, the state is written back
            // unchanged, ending the loop unless another writer intervened.
            if (current != null && states != null && modState != null) {
                val installingState = modState.copy(phase = InstallPhase.INSTALLING)
                // Builds a new map instead of mutating the old one, so the compare-and-set can
                // still see that the old value is unchanged; LinkedHashMap keeps the item order.
                val newStates =
                        if (states.isEmpty()) {
                            Collections.singletonMap(targetId, installingState)
                        } else LinkedHashMap(states).apply { put(targetId, installingState) }
                updated = current.copy(items = newStates as Map<String, BatchItem>)
            } else updated = current
        } while (!manager.batchState.compareAndSet(current, updated))

        val dbEntry =
                manager.recordInstall(packMeta, pending.asset, downloadRequest.version)

        // Cancellation deletes the file and is rethrown so the coroutine stops; any other
        // exception becomes a FailureResult carrying the message from ErrorMapper.
        val result: InstallResult = try {
            manager.install(context, pending.file, packMeta, false)
        } catch (e: CancellationException) {
            pending.file.delete()
            throw e
        } catch (e: Exception) {
            FailureResult(ErrorMapper.describe(e))
        }

        when (result) {
            SuccessResult -> {
                // Each outcome branch releases the module's tracker entry before changing its
                // phase.
                manager.container.tracker.release(targetId)
                do {
                    current = manager.batchState.value
                    val states: Map<String, BatchItem?>? = current?.items
                    val modState = states?.get(targetId)
                    if (current != null && states != null && modState != null) {
                        val completedState = modState.copy(phase = InstallPhase.COMPLETED)
                        val newStates =
                                if (states.isEmpty()) {
                                    Collections.singletonMap(targetId, completedState)
                                } else LinkedHashMap(states).apply { put(targetId, completedState) }
                        updated = current.copy(items = newStates as Map<String, BatchItem>)
                    } else updated = current
                } while (!manager.batchState.compareAndSet(current, updated))
                // The file is deleted only after the item is marked completed.
                pending.file.delete()
            }
            PendingResult -> {
                // The system installer needs the user to confirm the install
                val exists = InstallManager.waitForInstallerReady(manager, dbEntry)
                if (exists) {
                    manager.container.tracker.release(targetId)
                    do {
                        current = manager.batchState.value
                        val states: Map<String, BatchItem?>? = current?.items
                        val modState = states?.get(targetId)
                        if (current != null && states != null && modState != null) {
                            val completedState = modState.copy(phase = InstallPhase.COMPLETED)
                            val newStates =
                                    if (states.isEmpty()) {
                                        Collections.singletonMap(targetId, completedState)
                                    } else LinkedHashMap(states).apply { put(targetId, completedState) }
                            updated = current.copy(items = newStates as Map<String, BatchItem>)
                        } else updated = current
                    } while (!manager.batchState.compareAndSet(current, updated))
                } else {
                    manager.container.tracker.release(targetId)
                    messages.add("${packMeta.displayName}: The installer did not confirm the install")
                    // Unlike the inline loops, the item copy is applied through updateBatchItem.
                    manager.updateBatchItem(targetId) { state ->
                        state.copy(phase = InstallPhase.FAILED)
                    }
                }
            }
            is FailureResult -> {
                manager.container.tracker.release(targetId)
                // The same message is stored on the item's error field below, e.g. a failure for
                // "Foo" adds "Foo: " followed by the mapped message.
                messages.add("${packMeta.displayName}: ${result.message}")
                manager.updateBatchItem(targetId) { state ->
                    state.copy(
                        phase = InstallPhase.FAILED,
                        error = result.message
                    )
                }
                pending.file.delete()
            }
        }
    }
}

/**
 * MutatorMutex.mutateWith: the session is bound to the caller's Job and registered before it waits
 * for the mutex, so it is visible while it waits; the active session is cleared only if it is
 * still this one.
 */
suspend fun <T, R> runInScope(
    args: MutatePriority,
    registry: MutatorMutex,
    action: suspend T.() -> R,
    block: T
): R = registry.mutateWith(block, args, action)
