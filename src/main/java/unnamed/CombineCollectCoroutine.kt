/*
 * Runs in combine's producer for one source flow, tagging each value with the flow's index so the
 * receiver knows which latest value to replace.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.yield

/**
 * One flow's job in kotlinx's combine (a private lambda there): sends each value with the flow's
 * index, letting the other flows run between values; the last flow to end closes the channel.
 */
class CombineCollectCoroutine(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val nonClosed: AtomicInteger,
    private val channel: Channel<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect { value ->
                channel.send(IndexedValue(index, value))
                // Yielding after each send lets the other flows' collectors run, so one fast flow
                // does not fill the channel before the others emit.
                yield()
            }
        } finally {
            // finally runs on normal end, failure or cancellation, so each collector decrements
            // exactly once and only the one that reaches 0 closes the channel; with 3 flows, the
            // third to stop closes it.
            if (nonClosed.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
