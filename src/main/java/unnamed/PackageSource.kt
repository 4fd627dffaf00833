/*
 * The channel is unlimited, so enqueue never waits for room but fails after close, and the
 * receiver still gets every item queued before the close.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/** The batch's install queue: downloads put staged APKs in, the installer takes them in order. */
class PackageSource {
    @JvmField
    val channel = Channel<QueueItem>(Channel.UNLIMITED)

    suspend fun enqueue(item: QueueItem) = channel.send(item)

    /** No more items will come; the installer ends after the queued ones. */
    fun close() {
        channel.close()
    }
}
