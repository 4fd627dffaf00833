/*
 * Combines several flows into one stream of value arrays. Each flow is collected by its own
 * launched CombineCollectCoroutine, which sends indexed values into a shared channel, while this
 * coroutine keeps the latest value for each index. After every flow has produced at least one
 * value, each batch of updates calls transform with the collector and the values array. A
 * per-index generation stamp splits the incoming stream into batches, and the loop ends when
 * receiveOrNull returns null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ParallelAwaitAllCoroutine(
    completion: Continuation<Unit>?,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val transform: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val tasks: Array<Flow<Any?>>
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var channel: Channel<Any?>? = null
    /**
     * Stores, for each index, the generation in which it last received a value. It starts at all
     * zeros, and the first generation is 1.
     */
    @JvmField
    var resumeState: ByteArray? = null
    /**
     * The number of indices that still hold the UNINITIALIZED marker. The transform runs only when
     * this reaches 0.
     */
    @JvmField
    var remainingCount: Int = 0
    /**
     * The current batch number, wrapped to a byte so it compares directly with the stamps in
     * resumeState.
     */
    @JvmField
    var generation: Int = 0
    /**
     * 0 means setup, and 1 means waiting in receiveOrNull. 2 and 3 both mean waiting in transform
     * and are resumed the same way.
     */
    @JvmField
    var resumeLabel: Int = 0
    // Holds the scope until the first resume, then the latest values.
    @JvmField
    var scopeOrValues: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value, continuation as Continuation<*>) as ParallelAwaitAllCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * The lambda argument is the CoroutineScope that the collectors are launched in. It stays in
     * scopeOrValues until setup replaces it with the values array.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = ParallelAwaitAllCoroutine(completion as Continuation<Unit>, collector, transform, tasks)
        copy.scopeOrValues = value
        return copy
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val uninitialized = ChannelSupport.UNINITIALIZED
        val label = resumeLabel
        val suspended = COROUTINE_SUSPENDED
        var remaining: Int
        val versions: ByteArray
        val channel: Channel<Any?>
        val values: Array<Any?>
        var generation: Int
        var received: Any?
        if (label == 1) {
            generation = this.generation
            remaining = remainingCount
            versions = resumeState!!
            channel = this.channel!!
            values = scopeOrValues as Array<Any?>
            received = result.getOrThrow()
        } else {
            val previousGeneration: Int
            if (label != 0) {
                // After transform returns, labels 2 and 3 continue with a new generation and
                // another receive.
                if (label != 2 && label != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                previousGeneration = this.generation
                remaining = remainingCount
                versions = resumeState!!
                channel = this.channel!!
                values = scopeOrValues as Array<Any?>
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val scope = scopeOrValues as CoroutineScope
                val flows = tasks
                remaining = flows.size
                // With no flows, nothing is launched and transform is never called.
                if (remaining == 0) {
                    return Unit
                }
                values = arrayOfNulls(remaining)
                values.fill(uninitialized, 0, remaining)
                // The channel's capacity equals the number of flows.
                val resultChannel = Channel<Any?>(remaining)
                val active = AtomicInteger(remaining)
                for (index in 0 until remaining) {
                    scope.launch(block = CombineCollectCoroutine(flows, index, active, resultChannel) as suspend CoroutineScope.() -> Unit)
                }
                versions = ByteArray(remaining)
                channel = resultChannel
                previousGeneration = 0
            }
            // toByte wraps the counter, so 127 + 1 becomes -128. It still matches the byte stamps
            // because both sides pass through the same conversion.
            generation = (previousGeneration + 1).toByte().toInt()
            scopeOrValues = values
            this.channel = channel
            resumeState = versions
            remainingCount = remaining
            this.generation = generation
            resumeLabel = 1
            received = (ChannelSupport::receiveOrNull as (ReceiveChannel<Any?>, Continuation<Any?>) -> Any?)(channel, this)
            if (received === suspended) {
                return suspended
            }
        }
        while (true) {
            // A null from receiveOrNull ends collection and the coroutine returns Unit.
            var item: IndexedValue<Any?> = received as IndexedValue<Any?>? ?: break
            // Drain everything already buffered; stop when a flow emits twice in the same generation.
            while (true) {
                val index = item.index
                val previous = values[index]
                values[index] = item.value
                // Example with three flows: the first values from indices 0 and 2 lower remaining
                // from 3 to 1, and transform waits until index 1 arrives.
                if (previous === uninitialized) {
                    remaining--
                }
                // Example in generation 5 with (0,a), (1,b), (0,c) buffered. Indices 0 and 1 are
                // stamped 5, then c overwrites a and the batch ends because index 0 already
                // carries stamp 5. Transform therefore sees c, and b stays stored.
                if (versions[index].toInt() == generation) {
                    break
                }
                versions[index] = generation.toByte()
                // An empty buffer also ends the batch, because tryReceive yields no value.
                item = channel.tryReceive().getOrNull() as IndexedValue<Any?>? ?: break
            }
            if (remaining == 0) {
                scopeOrValues = values
                this.channel = channel
                resumeState = versions
                remainingCount = remaining
                this.generation = generation
                resumeLabel = 2
                // State is saved with label 2 first, so a suspended transform resumes into the
                // next-generation receive.
                if (transform.invoke(collector, values, this) === suspended) {
                    return suspended
                }
            }
            // Reached after transform, or when some index still has no value. A fresh generation
            // lets each index accept one value again.
            generation = (generation + 1).toByte().toInt()
            scopeOrValues = values
            this.channel = channel
            resumeState = versions
            remainingCount = remaining
            this.generation = generation
            resumeLabel = 1
            received = (ChannelSupport::receiveOrNull as (ReceiveChannel<Any?>, Continuation<Any?>) -> Any?)(channel, this)
            if (received === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
