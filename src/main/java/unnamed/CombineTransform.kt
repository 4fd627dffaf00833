/*
 * Emits the transform's result for the current array of latest values, one emission per call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8 suspend lambda group of kotlinx combine's step over the latest values: kind 2 emits
 * transform(a, b) (combine of two flows), kind 3 transform(a, b, c) (three flows).
 */
@Suppress("UNCHECKED_CAST")
class CombineTransform(completion: Continuation<*>?, @JvmField val transform: Any, @JvmField val kind: Int) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * kind 2 reads values[0] and values[1]; any other kind reads three entries, so values must
     * hold at least that many or indexing throws.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(
            if (kind == 2) (transform as suspend (Any?, Any?) -> Any?)(values[0], values[1])
            else (transform as suspend (Any?, Any?, Any?) -> Any?)(values[0], values[1], values[2])
        )
    }
}
