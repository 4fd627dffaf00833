package unnamed

/** One repository the index lists for a package, with that entry's release date and app name. */
data class ReleaseDate(@JvmField val repo: String, @JvmField val publishedAt: String?, @JvmField val appName: String?)
