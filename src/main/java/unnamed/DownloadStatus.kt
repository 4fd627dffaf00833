package unnamed

/** Phase of the single download started from a module's screen. */
enum class DownloadStatus { DOWNLOADING, INSTALLING }
