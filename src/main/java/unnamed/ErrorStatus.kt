/*
 * Marks the batch item as FAILED with the message and copies its other fields unchanged.
 */
package unnamed

/** Batch item transform (id 0): the item failed with message. */
class ErrorStatus(private val message: String, private val id: Int) : (BatchItem) -> BatchItem {
    override fun invoke(item: BatchItem): BatchItem = item.copy(phase = InstallPhase.FAILED, error = message)
}
