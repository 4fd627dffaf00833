package unnamed

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/** Downloads and checks the APK of the single download, its progress going to the download state. */
class DownloadStep(
    private val manager: InstallManager,
    private val context: Context,
    private val module: RepoModule,
    private val asset: ReleaseAsset,
    private val file: File,
    completion: Continuation<*>?,
) : suspend () -> File {
    override suspend fun invoke(): File =
        InstallManager.validateApk(manager, context, module, asset, file) { downloaded, total ->
            manager.container.downloads.primary.update { it?.copy(downloaded = downloaded, total = total) }
        }
}
