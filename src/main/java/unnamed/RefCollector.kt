/*
 * Each emission folds the value into the shared accumulator and sends the new accumulator
 * downstream, so with addition the values 1, 2, 3 emit 1, 3, 6.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8 FlowCollector group; kind 2: a running accumulation (library operator unidentified): the
 * first value starts the accumulator, each later one is folded in by operation, and every
 * accumulator value is emitted.
 */
@Suppress("UNCHECKED_CAST")
class RefCollector(
    @JvmField val accumulator: Ref.ObjectRef<Any?>,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val operation: Any,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val current = accumulator.element
        // A null accumulator counts as not started, so if it ever holds null the next value
        // replaces it instead of being combined.
        accumulator.element = if (current == null) value else (operation as suspend (Any?, Any?) -> Any?)(current, value)
        collector.emit(accumulator.element)
    }
}
