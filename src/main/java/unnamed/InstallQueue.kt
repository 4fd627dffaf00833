/*
 * Reads a PackageSource's channel one item at a time. hasNext suspends until an item arrives or
 * the channel closes, and each next must follow a true hasNext.
 */
package unnamed

/** Iterates a PackageSource until it is closed and empty. */
class InstallQueue(source: PackageSource) {
    private val iterator = source.channel.iterator()

    suspend fun hasNext(): Boolean = iterator.hasNext()

    fun next(): QueueItem = iterator.next()
}
