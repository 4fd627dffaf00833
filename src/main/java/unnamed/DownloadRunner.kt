/*
 * A coroutine body that runs the whole download-and-install of one target inside the caller's
 * scope. It finishes when that call returns and passes on anything it throws.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The download started from a module's screen (id 6). */
class DownloadRunner(
    private val manager: InstallManager,
    private val target: DownloadTarget,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InstallManager.downloadAndInstall(manager, target, null)
    }
}
