/*
 * Each emitted value goes to target, which must be a suspending function taking collector as its
 * receiver; any other target fails with ClassCastException on the first emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** R8 FlowCollector group; kind 4: each value goes to target with the downstream collector (a transform step). */
@Suppress("UNCHECKED_CAST")
class ForwardingCollector(@JvmField val kind: Int, @JvmField val collector: FlowCollector<Any?>, @JvmField val target: Any) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as suspend FlowCollector<Any?>.(Any?) -> Unit)(collector, value)
    }
}
