/*
 * Gives a state machine a shared placeholder object and a receive that never throws on a closed
 * channel.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * What ParallelAwaitAllCoroutine uses of kotlinx internals: the marker of a slot without a value
 * yet (internal there), and receiveCatching read as the element or null once the channel is
 * closed (ChannelResult is a value class, awkward for a hand-written state machine).
 */
object ChannelSupport {
    /**
     * A fresh Any() equals nothing but itself, so as a marker it can never clash with a real
     * value.
     */
    @JvmField
    val UNINITIALIZED = Any()

    /**
     * A null element and a closed channel both come back as null.
     */
    suspend fun receiveOrNull(channel: ReceiveChannel<Any?>): Any? = channel.receiveCatching().getOrNull()
}
