/*
 * Runs a stored action as a suspend block over a CoroutineScope. Invoking the block makes one call
 * to ActionType.run with that scope and the stored arguments, state and factor.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LaunchActionCoroutine's scoped block (R8 suspend lambda, body not in the tree): runs the action with its arguments. */
class ActionBody(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val action: ActionType,
    @JvmField val state: SessionState,
    @JvmField val factor: Float,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The block adds nothing of its own, so suspension and exceptions from run reach the caller
     * unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = action.run(scope, firstArg, secondArg, state, factor)
}

/** The action LaunchActionCoroutine launches (library type unidentified). */
interface ActionType {
    suspend fun run(scope: CoroutineScope, first: Any?, second: Any?, state: SessionState, factor: Float)
}

/** Marker: the state LaunchActionCoroutine's action works on (library type unidentified). */
interface SessionState
