/*
 * A suspend block that collects the state flow into the controller. Collecting a StateFlow never
 * completes, so invoke returns only when its coroutine is cancelled or the controller throws.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Job of MultiTaskCoroutine label 3 (id 14): the controller receives each state value. */
class ControllerCollector(
    private val state: StateFlow<Any?>,
    private val controller: FlowCollector<Any?>,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.collect(controller)
    }
}
