package unnamed

/** A README: its markdown when read raw (null from the API's rendered fallback) and its HTML. */
data class ReadmeResult(@JvmField val markdown: String?, @JvmField val html: String)
