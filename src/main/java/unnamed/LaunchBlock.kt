/*
 * The body of a replacing launch. It first cancels the previous job and waits for it to finish, so
 * the old and new tasks never overlap, then runs the holder's task in the new scope.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/** Job of a JobHolder (id 15): the job it replaces is cancelled and awaited, then the holder's task runs. */
class LaunchBlock(
    private val previous: Job?,
    private val holder: JobHolder,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
        (holder.task as suspend (CoroutineScope) -> Any?).invoke(scope)
    }
}
