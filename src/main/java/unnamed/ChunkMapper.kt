/*
 * Acts as a filter predicate: the first request for a package adds a QUEUED entry, named by the
 * target's display name, with both counters 0, and passes; later requests for the same package are
 * rejected.
 */
package unnamed

/** Batch filter (id 3): adds a queued item per package to items; a package already there is dropped. */
class ChunkMapper(private val id: Int, private val items: LinkedHashMap<String, BatchItem>, private val manager: InstallManager) :
    (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        val request = item as PackageRequest
        if (items.containsKey(request.packageName)) return false
        items[request.packageName] = BatchItem(request.target.displayName, InstallPhase.QUEUED, 0L, 0L, null)
        return true
    }
}
