package unnamed

import android.content.Context
import kotlinx.coroutines.flow.update
import java.io.File
import java.util.concurrent.CancellationException

/** Downloads, validates, stages, and queues one selected module for installation. */
class ModuleInstallJob(
    /** Owns repository resolution, download state, and install queue. */
    private val viewModel: InstallManager,
    /** Package name used for state and queue updates. */
    private val packageName: String,
    /** Selected module; its fallback version is used when no version is found. */
    private val request: PackageRequest,
    /** Android context used to stage and validate the APK. */
    private val context: Context,
    /** Queue that receives the staged APK after all checks pass. */
    private val sink: PackageSource,
    /** Failure list that receives one line per failed module. */
    private val errors: MutableList<String>
) {
    /** Executes the job. */
    suspend fun run() {
        val source = request.target
        try {
            // A stale repository must not reinstall an older build than the
            // selected update.
            val latest = viewModel.container.repository.loadModule(RepoConfigs.DEFAULT, packageName) ?: source
            val includePre = viewModel.usesPreReleases(latest)
            val expectedVersion = source.getVersion(includePre) ?: request.version
            val statusData = latest.findReleaseByVersion(expectedVersion, includePre)
            // A missing release, or one older than the expected version, fails the job before
            // anything is downloaded.
            if (statusData == null || !statusData.isAtLeast(expectedVersion)) {
                throw IllegalStateException("Repository is serving an older release")
            }
            // A per-package override, when set and parsed, picks the asset; otherwise the
            // release's default asset is used.
            val device = viewModel.container.preferences.variants.value[packageName]
                ?.let(AssetSelector::parseDeviceInfo)
            val asset = device
                ?.let { AssetSelector.chooseAsset(it, statusData.assets) as ReleaseAsset? }
                ?: InstallManager.bestAsset(statusData)
                ?: throw IllegalStateException("No APK asset")
            viewModel.updateBatchItem(packageName, StatusUpdate(6, asset) as (BatchItem) -> BatchItem)

            val validatedApk = InstallManager.apkFile(context, source, asset)
            // Recorded before validation, so the entry exists even when validation throws.
            viewModel.downloadedFiles[packageName] = validatedApk
            val apk = InstallManager.validateApk(
                viewModel,
                context,
                source,
                asset,
                validatedApk,
                DownloadCallback(viewModel, packageName)
            )
            // A cancel during download deletes the staged APK and its part file, and returns
            // without queueing or reporting an error.
            if (InstallManager.getModuleStatus(viewModel, packageName) == InstallPhase.CANCELLED) {
                apk.delete()
                File(apk.path + ".part").delete()
                return
            }
            // Queue status is synchronized with the queue operation only after
            // all validation and cancellation checks have completed.
            viewModel.batchState.update { batch ->
                val states = batch?.items ?: return@update batch
                val st = states[packageName] ?: return@update batch
                batch.copy(
                    items = states + (packageName to st.copy(
                        phase = InstallPhase.WAITING_TO_INSTALL,
                        downloaded = st.downloaded
                    ))
                )
            }
            sink.enqueue(QueueItem(request, apk, asset))
        } catch (error: CancellationException) {
            // Coroutine cancellation is passed on and never recorded as a module failure.
            throw error
        } catch (error: Exception) {
            // A failure after the user cancelled is dropped silently.
            if (InstallManager.getModuleStatus(viewModel, packageName) != InstallPhase.CANCELLED) {
                val message = ErrorMapper.describe(error)
                errors += "${source.displayName}: $message"
                viewModel.updateBatchItem(packageName, ErrorStatus(message, 0))
            }
        }
    }
}
