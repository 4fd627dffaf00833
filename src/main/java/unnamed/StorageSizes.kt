package unnamed

/** Bytes used by the index cache, the README cache and the downloaded APKs. */
data class StorageSizes(@JvmField val repoCache: Long, @JvmField val readmeCache: Long, @JvmField val apkCache: Long)
