package unnamed

/**
 * Yields every stored value to the sequence in insertion order.
 *
 * Walks the linked node chain from its head. The node links are read once up
 * front, while each value is read from the source's current entries when it is
 * emitted. The holder's `current` is set to each node before its value goes out.
 */
private suspend fun SequenceScope<Any?>.ValueEmitter(
    source: OrderedSetStorage,
    holder: OrderedSetCursor
) {
    val nodes = source.entries.nodes
    var node = source.entries.head
    // Int.MAX_VALUE ends the chain, so a head equal to it emits nothing.
    while (node != Int.MAX_VALUE) {
        // Each node packs the index of the following node in bits 31..61.
        val next = (nodes[node] shr 31 and 0x7fffffffL).toInt()
        holder.current = node
        yield(source.entries.values[node])
        node = next
    }
}
