package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Builds an ActionBody from the captured arguments and runs it through `runScoped`. It completes
 * with Unit whatever the body produces.
 */
class LaunchActionCoroutine(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val action: ActionType,
    @JvmField val scope: SessionState,
    @JvmField val factor: Float,
    completion: Continuation<Unit>?
) : ContinuationImpl2(1, completion), SuspendFunction1<Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0

    /**
     * Each invoke builds a fresh instance, so the resume label is never shared between calls.
     */
    override fun invoke(p1: Any?): Any? =
        LaunchActionCoroutine(firstArg, secondArg, action, scope, factor, p1 as Continuation<Unit>).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        return when (resumeLabel) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val body = ActionBody(firstArg, secondArg, action, scope, factor, null)
                resumeLabel = 1
                val outcome = CoroutineLauncher.runScoped(body, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else {
                    Unit
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                Unit
            }
            else -> {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
