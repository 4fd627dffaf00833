/*
 * Parses "code-name" version text and orders version names by their numbers, using the pre-release
 * markers that GithubReleases.prereleaseRegex finds.
 */
package unnamed

import kotlin.text.Regex

object VersionParser {
    /** "120-2.1.0" gives code 120 and name "2.1.0"; "v2.1.0" gives code 0 and the whole text. */
    @JvmStatic
    fun parse(text: String?): VersionNumber? {
        if (text == null || text.isBlank()) return null
        // limit 2 keeps later dashes in the name: "120-2.1.0-rc1" gives code 120 and name
        // "2.1.0-rc1". "2.1.0-beta" has a non-numeric first part, so its code is 0.
        val parts = text.trim().split('-', limit = 2)
        val code = if (parts.size == 2) parts[0].toLongOrNull() else null
        return if (code != null) VersionNumber(code, parts[1]) else VersionNumber(0L, text.trim())
    }

    /**
     * Compares version names by their numeric parts, "1.10" after "1.9"; a leading "v" is ignored.
     * A pre-release marker ("-rc1", " beta") ranks below the release it leads to: "1.2.0-rc1" comes
     * before "1.2.0", "1.2.0-rc2" after "1.2.0-rc1".
     */
    @JvmStatic
    fun compareNames(a: String?, b: String?): Int {
        // Each name is cut at its first marker into the release part and, if a marker was found, a
        // second element; a null name becomes empty text.
        val left = (a ?: "").split(GithubReleases.prereleaseRegex, 2)
        val right = (b ?: "").split(GithubReleases.prereleaseRegex, 2)
        val diff = compareNumbers(numbers(left[0]), numbers(right[0]))
        if (diff != 0) return diff
        // Only one side has a marker, and its list has two elements. The other side is the
        // release, so 1.compareTo(2) = -1 puts the marked name first.
        if (left.size != right.size) return right.size.compareTo(left.size)
        // Both sides have a marker, so the numbers from the marker onward decide: rc2 gives [2]
        // and ranks above rc1's [1].
        return if (left.size == 2) compareNumbers(numbers(a!!.substring(left[0].length)), numbers(b!!.substring(right[0].length))) else 0
    }

    private fun compareNumbers(left: List<Long>, right: List<Long>): Int {
        for (i in 0 until maxOf(left.size, right.size)) {
            // A missing part counts as 0, so "1.0" and "1" are equal, and "1.10" gives [1, 10],
            // which beats [1, 9].
            val diff = (left.getOrNull(i) ?: 0L).compareTo(right.getOrNull(i) ?: 0L)
            if (diff != 0) return diff
        }
        return 0
    }

    private fun numbers(text: String?): List<Long> =
        Regex("\\d+").findAll(text ?: "").map { it.value.toLongOrNull() ?: 0L }.toList()
}
