package unnamed

/** A release's downloadable file. mirrorUrl, when set, is tried after downloadUrl. */
data class ReleaseAsset(
    @JvmField val name: String,
    @JvmField val contentType: String?,
    @JvmField val downloadUrl: String,
    @JvmField val downloadCount: Int,
    @JvmField val size: Long,
    @JvmField val mirrorUrl: String?,
)
