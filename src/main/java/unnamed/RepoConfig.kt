package unnamed

/** A module index: its name (the cache key) and the URLs it is served from, tried in order. */
data class RepoConfig(val name: String, val mirrors: List<String>)
