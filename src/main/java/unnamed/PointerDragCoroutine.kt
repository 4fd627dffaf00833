package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Two coroutines in one class, chosen by `variant`. Variant 0 waits for touch slop and reports
 * Drag, Up or Cancel. Variant 1 waits for a pointer change at least 40 ms after the target change.
 */
class PointerDragCoroutine : RestrictedSuspendBlock, SuspendFunction2<Any?, Any?, Any?> {
    @JvmField
    var resumeLabel: Int = 0
    @JvmField
    var pointerScope: Any? = null
    @JvmField
    val variant: Int
    @JvmField
    var delayMs: Long = 0L
    @JvmField
    val target: Any?

    constructor(zn: PointerChange, completion: Continuation<Unit>?) : super(completion) {
        variant = 1
        target = zn
    }

    constructor(delayMs: Long, vt: DragOffsetHolder, completion: Continuation<Unit>?) : super(completion) {
        variant = 0
        this.delayMs = delayMs
        target = vt
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (variant) {
            // Both variants start the same way. The branch taken is decided later, inside
            // invokeSuspend.
            0 -> (create(completion, p1) as PointerDragCoroutine).invokeSuspend(Unit)
            else -> (create(completion, p1) as PointerDragCoroutine).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return if (variant == 0) {
            val copy = PointerDragCoroutine(delayMs, target as DragOffsetHolder, completion as Continuation<Unit>)
            copy.pointerScope = value
            copy
        } else {
            val copy = PointerDragCoroutine(target as PointerChange, completion as Continuation<Unit>)
            copy.pointerScope = value
            copy
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (variant == 0) {
            val vt = target as DragOffsetHolder
            val label = resumeLabel
            val scope: PointerScope
            val value: Any?
            if (label != 0) {
                if (label != 1) {
                    Logger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                scope = pointerScope as PointerScope
                ResultChecks.throwOnFailure(result)
                value = result
            } else {
                ResultChecks.throwOnFailure(result)
                scope = pointerScope as PointerScope
                val timeout = delayMs
                val callback = SlopCallback(19, vt)
                pointerScope = scope
                resumeLabel = 1
                val awaited = ScrollDelay.awaitSlop(scope, timeout, callback, this)
                if (awaited === suspended) {
                    return suspended
                }
                value = awaited
            }
            // A drag needs a slop change and a specified offset.
            return if (value as PointerChange? != null && (vt.packedOffset and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                DragPhase.Drag
            } else {
                // Without a drag, only the first change of the current event is checked. An up is
                // consumed and reported as Up; anything else means Cancel.
                val change = CollectionSupport.first(scope.owner.currentEvent.changes) as PointerChange
                if (PointerChecks.changedToUp(change)) {
                    change.consume()
                    DragPhase.Up
                } else {
                    DragPhase.Cancel
                }
            }
        } else {
            val label = resumeLabel
            val limit: Long
            val scope: PointerScope
            var change: PointerChange
            if (label != 0) {
                if (label != 1) {
                    Logger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                limit = delayMs
                scope = pointerScope as PointerScope
                ResultChecks.throwOnFailure(result)
                change = result as PointerChange
                // A resumed change is checked against the limit before waiting again.
                if (change.uptimeMillis >= limit) {
                    return change
                }
            } else {
                ResultChecks.throwOnFailure(result)
                scope = pointerScope as PointerScope
                val start = (target as PointerChange).uptimeMillis
                scope.viewConfiguration()
                // The limit is fixed at 40 ms after the first change, and the view configuration
                // result is not used. For example, start 1000 gives limit 1040, so a change at
                // 1039 keeps waiting.
                limit = 40L + start
            }
            // Wait for the first change at least 40 ms after the initial one.
            do {
                pointerScope = scope
                // In this variant `delayMs` holds the absolute limit, so the resume path can read
                // it back.
                delayMs = limit
                resumeLabel = 1
                val awaited = PointerAwait.awaitChange(scope, this, 3)
                if (awaited === suspended) {
                    return suspended
                }
                change = awaited as PointerChange
            } while (change.uptimeMillis < limit)
            return change
        }
    }
}
