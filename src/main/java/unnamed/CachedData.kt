package unnamed

/** The module index read back from the disk cache; modules has the source overrides applied. */
data class CachedData(val modules: List<RepoModule>, val lastModified: Long, val cachedModules: List<RepoModule>)
