package unnamed

/** A batch update: its items by package name, the one being worked on, and whether it still runs. */
data class BatchProgress(
    @JvmField val running: Boolean,
    @JvmField val total: Int,
    @JvmField val current: String?,
    @JvmField val items: Map<String, BatchItem>,
    @JvmField val interrupted: Boolean,
)
