package unnamed

/** A fetched module index: the raw JSON, its modules and the mirror it came from. */
data class RepoData(val json: String, val modules: List<RepoModule>, val url: String)
