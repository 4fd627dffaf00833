package unnamed

import android.content.Context
import kotlinx.coroutines.flow.update
import java.io.File
import java.util.concurrent.CancellationException

/** Downloads, validates, stages, and queues one selected module for installation. */
private class ModuleInstallJob(
    /** Owns repository resolution, download state, and install queue. */
    private val viewModel: ModuleManagerViewModel,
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
        val source = request.module
        try {
            // A stale repository must not reinstall an older build than the
            // selected update.
            val latest = viewModel.container.store.loadModule(RepoConfigs.DEFAULT, packageName) ?: source
            val includePre = viewModel.allowsPreRelease(latest)
            val expectedVersion = latest.getVersion(includePre) ?: request.fallback
            val statusData = latest.findReleaseByVersion(expectedVersion, includePre)
            // A missing release, or one older than the expected version, fails the job before
            // anything is downloaded.
            if (statusData == null || !statusData.isAtLeast(expectedVersion)) {
                throw IllegalStateException("Repository is serving an older release")
            }
            // A per-package override, when set and parsed, picks the asset; otherwise the
            // release's default asset is used.
            val device = viewModel.container.preferences.overrides.value[packageName]
                ?.let(AssetSelector::parseDeviceInfo)
            val asset = device
                ?.let { AssetSelector.chooseAsset(it, statusData.assets()) }
                ?: CoroutineLauncher.assetFor(statusData)
                ?: throw IllegalStateException("No APK asset")
            viewModel.updateDownloadProgress(packageName, StatusUpdate(6, asset))

            val validatedApk = ModuleManagerViewModel.apkFile(context, source, asset)
            // Recorded before validation, so the entry exists even when validation throws.
            viewModel.downloadedFiles[packageName] = validatedApk
            val apk = ModuleManagerViewModel.validateApk(
                viewModel,
                context,
                source,
                asset,
                validatedApk,
                DownloadCallback(viewModel, packageName)
            )
            // A cancel during download deletes the staged APK and its part file, and returns
            // without queueing or reporting an error.
            if (ModuleManagerViewModel.getModuleStatus(viewModel, packageName) == InstallPhase.CANCELLED) {
                apk.delete()
                File(apk.path + ".part").delete()
                return
            }
            // Queue status is synchronized with the queue operation only after
            // all validation and cancellation checks have completed.
            viewModel.state.update { batch ->
                val states = batch?.states ?: return@update batch
                val st = states[packageName] ?: return@update batch
                batch.copy(
                    states = states + (packageName to st.copy(
                        phase = InstallPhase.WAITING_TO_INSTALL,
                        progress = st.progress
                    ))
                )
            }
            sink.enqueue(QueueItem(request, apk, asset))
        } catch (error: CancellationException) {
            // Coroutine cancellation is passed on and never recorded as a module failure.
            throw error
        } catch (error: Exception) {
            // A failure after the user cancelled is dropped silently.
            if (ModuleManagerViewModel.getModuleStatus(viewModel, packageName) != InstallPhase.CANCELLED) {
                val message = ErrorMapper.toMessage(error)
                errors += "${source.displayName}: $message"
                viewModel.updateDownloadProgress(packageName, ErrorStatus(message, 0))
            }
        }
    }
}
