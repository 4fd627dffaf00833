/*
 * A suspending step that gives the module, asset and destination file to
 * InstallManager.validateApk and returns whatever File that call yields. Progress reports go to an
 * ActionHandlerFunction built with mode 2.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Downloads and checks the APK of the single download; its progress goes to the download state
 * through ActionHandlerFunction's progress mode.
 */
class DownloadStep(
    private val manager: InstallManager,
    private val context: Context,
    private val module: RepoModule,
    private val asset: ReleaseAsset,
    private val file: File,
    completion: Continuation<*>?,
) : suspend () -> File {
    /**
     * The cast is unchecked. A function object that does not accept two Longs would fail only when
     * validateApk first invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): File =
        InstallManager.validateApk(
            manager, context, module, asset, file, ActionHandlerFunction(manager, 2, 0.toByte()) as (Long, Long) -> Unit
        )
}
