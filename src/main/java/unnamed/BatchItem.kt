package unnamed

/** One module of a batch update. */
data class BatchItem(
    @JvmField val title: String,
    @JvmField val phase: InstallPhase,
    @JvmField val downloaded: Long,
    @JvmField val total: Long,
    @JvmField val error: String?,
)
