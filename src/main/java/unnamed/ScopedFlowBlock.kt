/*
 * Holds a per-value flow transform, runs it for one value as a coroutine body that writes into a
 * given collector, and defines a cancellation exception for stopping such a body.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx's ChannelFlowTransformLatest (internal) as ScopedCollector variant 0 uses it: the
 * transform applied to each value.
 */
class ScopedFlow(@JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit)

/** R8 suspend lambda: the child that transforms one value of a ScopedFlow into the collector. */
class ScopedFlowBlock(
    @JvmField val flow: ScopedFlow,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val value: Any?,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine finishes when the transform for this value returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.transform(collector, value)
}

/** kotlinx's ChildCancelledException (internal): cancels the previous child of a scoped flow. */
class FlowCancellation(message: String) : kotlinx.coroutines.CancellationException(message)
