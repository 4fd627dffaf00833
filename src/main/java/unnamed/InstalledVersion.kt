package unnamed

/** Version of an installed package. */
data class InstalledVersion(
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long,
    @JvmField val lastUpdateTime: Long,
)
