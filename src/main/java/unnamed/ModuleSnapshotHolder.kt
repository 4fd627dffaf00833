package unnamed

/** State of the single download started from a module's screen, shown in the app and the notification. */
data class ModuleSnapshotHolder(
    @JvmField val packageName: String,
    @JvmField val title: String?,
    @JvmField val assetName: String?,
    @JvmField val downloaded: Long,
    @JvmField val total: Long,
    @JvmField val status: DownloadStatus,
    @JvmField val paused: Boolean,
)
