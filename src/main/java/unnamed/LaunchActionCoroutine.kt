/*
 * Runs an ActionBody built from the captured arguments inside coroutineScope, so the call finishes
 * only after the body and any children it starts have finished. On the first run it builds the
 * body and passes itself as the continuation. If coroutineScope suspends, the later resume arrives
 * at label 1, which only rethrows a failure and completes with Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class LaunchActionCoroutine(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val action: ActionType,
    @JvmField val scope: SessionState,
    @JvmField val factor: Float,
    completion: Continuation<Unit>?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0

    /**
     * Each call makes a new instance bound to the given continuation, so label state is never
     * shared between launches.
     */
    override fun invoke(continuation: Any?): Any? =
        LaunchActionCoroutine(firstArg, secondArg, action, scope, factor, continuation as Continuation<Unit>).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (resumeLabel) {
            0 -> {
                result.getOrThrow()
                val body = ActionBody(firstArg, secondArg, action, scope, factor, null)
                resumeLabel = 1
                val runScoped: suspend (suspend CoroutineScope.() -> Unit) -> Unit = ::coroutineScope
                // This instance is passed as the continuation, which is why resumeLabel is set to
                // 1 before the call.
                val outcome = (runScoped as (Any?, Continuation<Unit>) -> Any?)(body, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }
            1 -> {
                result.getOrThrow()
                Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
