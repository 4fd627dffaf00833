/*
 * Calls LazyListState.scrollToItem on owner.state.handle with the captured index and a zero scroll
 * offset, and passes itself as the continuation. If the scroll suspends, the coroutine resumes at
 * label 1, rethrows any failure and completes. Otherwise it completes immediately.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Scrolls the owner's list (its state handle) to this index. It completes with Unit
 * whatever the call returns.
 */
class ScheduleDelayCoroutine(
    @JvmField val owner: LazySemanticsNode,
    @JvmField val index: Int,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0

    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value, continuation as Continuation<*>) as ScheduleDelayCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * create drops the lambda argument, so the value passed to invoke has no effect on the scroll.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScheduleDelayCoroutine(owner, index, completion as Continuation<Unit>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (resumeLabel) {
            0 -> {
                result.getOrThrow()
                val state = owner.state
                resumeLabel = 1
                val outcome = (LazyListState::scrollToItem as (LazyListState, Int, Int, Continuation<Unit>) -> Any?)(state.handle, index, 0, this)
                val suspended = COROUTINE_SUSPENDED
                // The inner if turns any return other than COROUTINE_SUSPENDED into Unit, so only
                // a real suspension propagates.
                if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                    suspended
                } else {
                    Unit
                }
            }
            1 -> {
                result.getOrThrow()
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
