package unnamed

import kotlin.text.Regex

object VersionParser {
    /** "120-2.1.0" gives code 120 and name "2.1.0"; "v2.1.0" gives code 0 and the whole text. */
    @JvmStatic
    fun parse(text: String?): VersionNumber? {
        if (text == null || text.isBlank()) return null
        val parts = text.trim().split('-', limit = 2)
        val code = if (parts.size == 2) parts[0].toLongOrNull() else null
        return if (code != null) VersionNumber(code, parts[1]) else VersionNumber(0L, text.trim())
    }

    /** Compares version names by their numeric parts, "1.10" after "1.9"; a leading "v" is ignored. */
    @JvmStatic
    fun compareNames(a: String?, b: String?): Int {
        val left = numbers(a)
        val right = numbers(b)
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = (left.getOrNull(i) ?: 0L).compareTo(right.getOrNull(i) ?: 0L)
            if (diff != 0) return diff
        }
        return 0
    }

    private fun numbers(text: String?): List<Long> =
        Regex("\\d+").findAll(text ?: "").map { it.value.toLongOrNull() ?: 0L }.toList()
}
