package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class SuspendingTask(
    @JvmField val scope: TaskHost,
    @JvmField val dispatcher: SuspendFunction2<Any?, Any?, Any?>,
    @JvmField var callback: TaskCallback
) {
    @JvmField var running: Boolean = false
    @JvmField val queue: DualHolder = DualHolder(3)

    companion object {
        // Consumes every change in `list.changes`, in list order.
        @JvmStatic
        fun runAll(list: ListUtils) {
            val items = list.changes
            val size = items.size
            var index = 0
            while (index < size) {
                (items[index] as PointerChange).consume()
                index++
            }
        }
    }

    suspend fun runSuspending(block: SuspendFunction2<Any?, Any?, Any?>): Any? {
        // `running` is true while the body runs, and is reset once it has completed.
        this.running = true
        val n = SuspendingTaskBody(this, block, null, 24)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val db = NeverRetryPolicy(continuation, continuation.context)
            // The continuation is wrapped together with its own context before the body is
            // started.
            AggregatedLoadListener.startUndispatched(db, true, db, n)
        }
        this.running = false
        return Unit
    }
}
