/*
 * The id picks the job: 6 turns a batch item into a fresh downloading copy, and any other id
 * returns a Boolean filter result for a request.
 */
package unnamed

/**
 * id 6: batch item transform, the item starts downloading the given asset.
 * id 5: update filter, drops a request whose version the user skipped (map = skipped versions).
 */
class StatusUpdate(private val id: Int, private val value: Any?) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (id) {
        6 -> (item as BatchItem).copy(phase = InstallPhase.DOWNLOADING, downloaded = 0L, total = (value as ReleaseAsset).size, error = null)
        else -> {
            val request = item as PackageRequest
            val skipped = (value as Map<*, *>)[request.packageName]
            // Example: with 1.2 skipped and both pickLatest results at 1.3 the request is kept; if
            // either result is 1.2 it is dropped.
            skipped == null || (skipped != request.target.pickLatest(false).first && skipped != request.target.pickLatest(true).first)
        }
    }
}
