package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs `RunnerSupport.runAt` with the owner's state handle and this index. It completes with Unit
 * whatever the call returns.
 */
class ScheduleDelayCoroutine(
    @JvmField val owner: TaskRunner,
    @JvmField val index: Int,
    completion: Continuation<Unit>?
) : ContinuationImpl2(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as ScheduleDelayCoroutine).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        ScheduleDelayCoroutine(owner, index, completion as Continuation<Unit>)

    override fun invokeSuspend(result: Any?): Any? {
        return when (resumeLabel) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val state = owner.state
                // The label is set before the call, so a resume goes straight to the completion
                // branch.
                resumeLabel = 1
                val outcome = RunnerSupport.runAt(state.handle, index, this)
                val suspended = COROUTINE_SUSPENDED
                // Any non-suspended outcome is reported as Unit.
                if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                    suspended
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
