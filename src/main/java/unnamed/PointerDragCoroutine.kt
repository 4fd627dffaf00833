/*
 * Holds two bodies in one restricted suspend lambda; variant picks which one runs, and each runs
 * inside the AwaitPointerEventScope passed as the lambda argument. Variant 0 is built from a delay
 * value and a Ref.LongRef. It waits through awaitTouchSlopOrCancellation with a SlopCallback that
 * holds the ref, then maps the outcome to DragPhase.Drag, Up or Cancel. Variant 1 is built from a
 * first PointerInputChange. It keeps calling awaitFirstDown until a change arrives at least 40 ms
 * after the first one, and returns that change. In both bodies, resumeLabel 1 marks a suspension.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.internal.Ref

class PointerDragCoroutine : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0
    @JvmField
    var pointerScope: Any? = null
    /**
     * Set by the constructor and never changed. create copies it, so every copy runs the same
     * body.
     */
    @JvmField
    val variant: Int
    /**
     * In variant 0 this is the constructor value. In variant 1 it is reused to hold the uptime
     * deadline across suspensions.
     */
    @JvmField
    var delayMs: Long = 0L
    /**
     * In variant 0 this is the Ref.LongRef checked after the slop wait. In variant 1 it is the
     * first PointerInputChange whose uptime starts the 40 ms window.
     */
    @JvmField
    val target: Any?

    constructor(firstChange: PointerInputChange, completion: Continuation<Unit>?) : super(2, completion as Continuation<Any?>?) {
        variant = 1
        target = firstChange
    }

    constructor(delayMs: Long, overSlop: Ref.LongRef, completion: Continuation<Unit>?) : super(2, completion as Continuation<Any?>?) {
        variant = 0
        this.delayMs = delayMs
        target = overSlop
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val completion = continuation as Continuation<*>
        return when (variant) {
            0 -> (create(value, completion) as PointerDragCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(value, completion) as PointerDragCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The lambda argument is the pointer scope. It is stored in pointerScope because both bodies
     * cast it back on every run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return if (variant == 0) {
            val copy = PointerDragCoroutine(delayMs, target as Ref.LongRef, completion as Continuation<Unit>)
            copy.pointerScope = value
            copy
        } else {
            val copy = PointerDragCoroutine(target as PointerInputChange, completion as Continuation<Unit>)
            copy.pointerScope = value
            copy
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (variant == 0) {
            val overSlop = target as Ref.LongRef
            val label = resumeLabel
            val scope: AwaitPointerEventScope
            val value: Any?
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                scope = pointerScope as AwaitPointerEventScope
                value = result.getOrThrow()
            } else {
                result.getOrThrow()
                scope = pointerScope as AwaitPointerEventScope
                val timeout = delayMs
                val callback = SlopCallback(19, overSlop)
                pointerScope = scope
                // The label is set before the call, so a suspended wait resumes in the label 1
                // branch with the awaited change as its result.
                resumeLabel = 1
                val awaited = (AwaitPointerEventScope::awaitTouchSlopOrCancellation as (AwaitPointerEventScope, PointerId, (PointerInputChange, Offset) -> Unit, Continuation<Any?>) -> Any?)(scope, PointerId(timeout), callback, this)
                if (awaited === suspended) {
                    return suspended
                }
                value = awaited
            }
            // A drag needs a slop change and a specified offset.
            return if (value as PointerInputChange? != null && (overSlop.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                DragPhase.Drag
            } else {
                // Without a drag, the first change of the current event decides the result. A
                // change that went up is consumed and reported as Up; any other change gives
                // Cancel.
                val change = scope.currentEvent.changes.first()
                if (change.changedToUp()) {
                    change.consume()
                    DragPhase.Up
                } else {
                    DragPhase.Cancel
                }
            }
        } else {
            val label = resumeLabel
            val limit: Long
            val scope: AwaitPointerEventScope
            var change: PointerInputChange
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                limit = delayMs
                scope = pointerScope as AwaitPointerEventScope
                change = result.getOrThrow() as PointerInputChange
                // On resume, a change already past the deadline is returned at once. Otherwise the
                // loop below waits again.
                if (change.uptimeMillis >= limit) {
                    return change
                }
            } else {
                result.getOrThrow()
                scope = pointerScope as AwaitPointerEventScope
                val start = (target as PointerInputChange).uptimeMillis
                scope.viewConfiguration
                // Example: a first change at uptime 1000 gives a limit of 1040.
                limit = 40L + start
            }
            // Wait for the first change at least 40 ms after the initial one.
            do {
                pointerScope = scope
                delayMs = limit
                resumeLabel = 1
                val awaited = (AwaitPointerEventScope::awaitFirstDown as (AwaitPointerEventScope, Boolean, PointerEventPass, Continuation<Any?>) -> Any?)(scope, true, PointerEventPass.Main, this)
                if (awaited === suspended) {
                    return suspended
                }
                change = awaited as PointerInputChange
            } while (change.uptimeMillis < limit)
            return change
        }
    }
}
