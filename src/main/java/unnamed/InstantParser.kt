package unnamed

import java.time.Instant

/**
 * Parses ISO-8601 instants leniently: surrounding whitespace is trimmed, and any parse failure
 * yields null instead of an exception.
 */
object InstantParser {
    /** An ISO-8601 instant, or null when the text is absent or malformed. */
    @JvmStatic
    fun parseInstant(text: String?): Instant? = text?.let { runCatching { Instant.parse(it.trim()) }.getOrNull() }
}
