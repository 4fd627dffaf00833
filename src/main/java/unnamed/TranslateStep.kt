/*
 * Suspend lambda that translates one module's description by calling translateDescription with
 * true, and returns once that call finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Translates one module's description on request (id 1), with messages. */
class TranslateStep(
    private val manager: InstallManager,
    private val module: RepoModule,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InstallManager.translateDescription(manager, module, true)
    }
}
