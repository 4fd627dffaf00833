/*
 * Sends each collected value into the channel as an IndexedValue tagged with retryCount, then
 * yields to other coroutines.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class TimedEmitter(
    val source: SendChannel<Any?>,
    val retryCount: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        source.send(IndexedValue(retryCount, value))
        yield()
    }
}
