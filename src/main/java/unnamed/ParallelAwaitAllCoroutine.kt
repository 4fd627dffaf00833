package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Combines the latest value of every task. The transform runs with the whole values array only
 * after each task has sent at least one value, and after that on every later batch.
 */
class ParallelAwaitAllCoroutine(
    completion: Continuation<Unit>?,
    @JvmField val collector: FlowSink,
    @JvmField val transform: SuspendFunction3<Any?, Any?, Any?, Any?>,
    @JvmField val tasks: Array<FlowSource>
) : ContinuationImpl2(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    @JvmField
    var channel: ResultChannel? = null
    @JvmField
    var resumeState: ByteArray? = null
    @JvmField
    var remainingCount: Int = 0
    @JvmField
    var generation: Int = 0
    @JvmField
    var resumeLabel: Int = 0
    // Holds the scope until the first resume, then the latest values.
    @JvmField
    var scopeOrValues: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as ParallelAwaitAllCoroutine).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val copy = ParallelAwaitAllCoroutine(completion as Continuation<Unit>, collector, transform, tasks)
        copy.scopeOrValues = value
        return copy
    }

    override fun invokeSuspend(result: Any?): Any? {
        val uninitialized = ChannelSupport.UNINITIALIZED
        val label = resumeLabel
        val suspended = COROUTINE_SUSPENDED
        var remaining: Int
        val versions: ByteArray
        val channel: ResultChannel
        val values: Array<Any?>
        var generation: Int
        var received: Any?
        if (label == 1) {
            generation = this.generation
            remaining = remainingCount
            versions = resumeState!!
            channel = this.channel!!
            values = scopeOrValues as Array<Any?>
            ResultChecks.throwOnFailure(result)
            received = (result as ChannelResultBox).value
        } else {
            val previousGeneration: Int
            if (label != 0) {
                // Resuming after the transform (label 2) takes the same path as the first start:
                // the generation is bumped and the next receive is issued.
                if (label != 2 && label != 3) {
                    Logger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                previousGeneration = this.generation
                remaining = remainingCount
                versions = resumeState!!
                channel = this.channel!!
                values = scopeOrValues as Array<Any?>
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val scope = scopeOrValues as CoroutineScope
                val flows = tasks
                remaining = flows.size
                // With no tasks, nothing is launched, the transform never runs, and the coroutine
                // completes at once.
                if (remaining == 0) {
                    return Unit
                }
                values = arrayOfNulls(remaining)
                // Every slot starts at the uninitialized marker, so the first value from each task
                // lowers `remaining` exactly once.
                values.fill(uninitialized, 0, remaining)
                val resultChannel = ChannelSupport.createChannel(remaining, 6, null)
                val active = AtomicInteger(remaining)
                for (index in 0 until remaining) {
                    CoroutineLauncher.launch(scope, null, CombineCollectCoroutine(flows, index, active, resultChannel, null), 3)
                }
                // This holds, per task index, the generation (as a byte) in which its last value
                // arrived. It starts zero-filled, and the first generation is 1, so no slot
                // matches before its first value.
                versions = ByteArray(remaining)
                channel = resultChannel
                previousGeneration = 0
            }
            // The generation wraps within byte range, so it stays comparable with `versions`: 127
            // + 1 becomes -128.
            generation = (previousGeneration + 1).toByte().toInt()
            scopeOrValues = values
            this.channel = channel
            resumeState = versions
            remainingCount = remaining
            this.generation = generation
            resumeLabel = 1
            received = channel.receiveCatching(this)
            if (received === suspended) {
                return suspended
            }
        }
        while (true) {
            // A closed channel gives null here, which ends the loop and completes with Unit.
            var item: IndexedItem = ChannelResultBox.getOrNull(received) as IndexedItem? ?: break
            // Drain everything already buffered; stop when a flow emits twice in the same generation.
            while (true) {
                val index = item.index
                val previous = values[index]
                values[index] = item.value
                if (previous === uninitialized) {
                    remaining--
                }
                // A second value from the same index in one generation ends the drain. That newer
                // value has already replaced the old one in `values`.
                if (versions[index].toInt() == generation) {
                    break
                }
                versions[index] = generation.toByte()
                item = ChannelResultBox.getOrNull(channel.tryReceive()) as IndexedItem? ?: break
            }
            if (remaining == 0) {
                // All locals are saved before the transform, so a resume at label 2 can restore
                // them.
                scopeOrValues = values
                this.channel = channel
                resumeState = versions
                remainingCount = remaining
                this.generation = generation
                resumeLabel = 2
                if (transform.invoke(collector, values, this) === suspended) {
                    return suspended
                }
            }
            // Each receive gets a new generation, so values from the next batch are not mistaken
            // for repeats.
            generation = (generation + 1).toByte().toInt()
            scopeOrValues = values
            this.channel = channel
            resumeState = versions
            remainingCount = remaining
            this.generation = generation
            resumeLabel = 1
            received = channel.receiveCatching(this)
            if (received === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
