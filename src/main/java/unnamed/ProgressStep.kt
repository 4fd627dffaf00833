/*
 * One suspending body class serves four jobs picked by id. It keeps its constructor arguments in
 * four untyped slots that invoke casts back for each case, so the id must match the constructor it
 * was built with. The batch path filters requests on Default, then runs one coroutine per module
 * next to a single installer coroutine that drains the shared PackageSource.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * id 3: installs an APK through a PackageInstaller session and waits for its status (status, message).
 * id 4: publishes the updates of the installed modules.
 * id 5: resumes a paused download once the old job has ended.
 * id 6: runs a batch update.
 */
class ProgressStep private constructor(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Any? {
    constructor(context: Context, file: File, packageName: String, completion: Continuation<*>?, id: Int) : this(id, context, file, packageName, null)

    constructor(
        manager: InstallManager,
        packages: List<String>,
        sources: Map<String, String>,
        known: Map<String, PackageRequest>,
        completion: Continuation<*>?,
        id: Int,
    ) : this(id, manager, packages, sources, known)

    /**
     * Slot order for case 5, with the old job first so it can be joined before the download
     * starts.
     */
    constructor(oldJob: Job?, manager: InstallManager, target: DownloadTarget, state: ModuleSnapshotHolder?, completion: Continuation<*>?, id: Int) : this(id, oldJob, manager, target, state)

    /**
     * Takes the manager and the request list, and the two free slots stay null; every id other
     * than 3, 4 and 5 runs the batch.
     */
    constructor(manager: InstallManager, requests: List<PackageRequest>, completion: Continuation<*>?, id: Int) : this(id, manager, requests, null, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (id) {
        3 -> {
            // complete ignores later calls, so only the first status the callback reports counts.
            val outcome = CompletableDeferred<Pair<Int, String?>>()
            val callback = InstallCallback { status, message -> outcome.complete(status to message) }
            // The status is awaited separately, so the result does not depend on whether the
            // callback fires before or after this returns.
            withContext(
                Dispatchers.IO,
                MultiTaskCoroutine(first as Context, callback, second as File, third as String, null, 0) as suspend CoroutineScope.() -> Any?,
            )
            outcome.await()
        }
        4 -> {
            val manager = first as InstallManager
            val packages = (second as List<String>).toSet()
            val sources = third as Map<String, String>
            // Only packages that are installed (sources) and listed get an update
            val found = (fourth as Map<String, PackageRequest>).values
                .filter { it.packageName in packages && sources.containsKey(it.packageName) }
                .sortedWith(KindComparator(8))
            manager.updatesState.value = found
            manager.releasesState.value = manager.knownUpdates.sortedWith(KindComparator(8))
            null
        }
        // join returns once the old job ends, whether normally, by failure or by cancellation; a
        // null job skips the wait.
        5 -> {
            (first as Job?)?.join()
            InstallManager.downloadAndInstall(second as InstallManager, third as DownloadTarget, fourth as ModuleSnapshotHolder?)
        }
        else -> runBatch(first as InstallManager, second as List<PackageRequest>)
    }

    private suspend fun runBatch(manager: InstallManager, updates: List<PackageRequest>) {
        val context = manager.container.context
        val tracker = manager.container.tracker
        val items = LinkedHashMap<String, BatchItem>()
        @Suppress("UNCHECKED_CAST")
        val requests = withContext(
            Dispatchers.Default,
            MultiTaskCoroutine(updates, manager.container.preferences.skippedVersions.value, items, manager, null, 1) as suspend CoroutineScope.() -> Any?,
        ) as List<PackageRequest>
        // An empty result returns before any batch state or tracker is touched.
        if (requests.isEmpty()) {
            manager.showMessage("No updates to install")
            return
        }
        manager.batchState.value = BatchProgress(true, requests.size, null, items, false)
        val source = PackageSource()
        // Synchronized because module jobs and the installer may add errors from different
        // coroutines at once.
        val errors = Collections.synchronizedList(ArrayList<String>())
        try {
            // coroutineScope waits for all its children. If one fails, the rest are cancelled, the
            // finally block runs and the failure skips the summary message.
            coroutineScope {
                // The installer starts first, so APKs are taken from the queue as soon as jobs put
                // them in.
                val installer = launch { installPackages(source, manager, context, errors) }
                requests.map { request ->
                    launch {
                        val packageName = request.packageName
                        tracker.acquire(packageName)
                        manager.batchState.update { it?.copy(current = packageName) }
                        ModuleInstallJob(manager, packageName, request, context, source, errors).run()
                        // A module that did not reach the install queue gives its place back here
                        val phase = InstallManager.getModuleStatus(manager, packageName)
                        if (phase == InstallPhase.FAILED || phase == InstallPhase.CANCELLED) tracker.release(packageName)
                    }
                }.joinAll()
                // The queue is closed only after every module job has ended, so no enqueue follows
                // the close; the installer finishes the queued APKs, and join waits for it.
                source.close()
                installer.join()
            }
        } finally {
            // Runs on failure and cancellation too, and a package whose job already released it is
            // released again.
            requests.forEach { tracker.release(it.packageName) }
            manager.batchState.update { it?.copy(running = false, current = null) }
        }
        // Counted after the finally block, from the items whose phase is COMPLETED; a null state
        // counts 0.
        val completed = manager.batchState.value?.items?.values?.count { it.phase == InstallPhase.COMPLETED } ?: 0
        // Any error replaces the count; with no errors and 3 of 4 completed, the message reads "3
        // of 4 modules updated".
        manager.showMessage(
            if (errors.isEmpty()) "$completed of ${requests.size} modules updated" else errors.joinToString("\n")
        )
    }
}
