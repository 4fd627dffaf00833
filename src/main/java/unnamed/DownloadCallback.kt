/*
 * For each (downloaded, total) report, replaces this package's batch item with a copy that carries
 * both byte counts.
 */
package unnamed

/** Progress of one batch download, written into its batch item. */
class DownloadCallback(private val manager: InstallManager, private val packageName: String) : (Long, Long) -> Unit {
    override fun invoke(downloaded: Long, total: Long) {
        manager.updateBatchItem(packageName) { it.copy(downloaded = downloaded, total = total) }
    }
}
