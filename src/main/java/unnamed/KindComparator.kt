/*
 * One Comparator whose id selects among orderings of different element types. A caller must pass
 * elements of the type its id expects, or the casts throw ClassCastException.
 */
package unnamed

/** The app's sort orders in one comparator class; id picks the order. */
class KindComparator(private val id: Int) : Comparator<Any?> {
    /**
     * Any id other than 7, 8, 11, 15 and 17 falls to the release order and expects VersionEntry.
     * With the arguments swapped, compareValues puts a null releaseDate last.
     */
    override fun compare(a: Any?, b: Any?): Int = when (id) {
        // AssetSelector ties: release builds before debug builds, then by file name
        7 -> {
            val left = (a as Pair<*, *>).first as Candidate
            val right = (b as Pair<*, *>).first as Candidate
            // false sorts before true, so release builds win. Example: between "app-debug.apk" and
            // "app.apk" with equal debug flags, the lower-cased names decide and "app-debug.apk"
            // sorts first.
            compareValuesBy(left, right, { it.debug }, { it.asset.name.lowercase() })
        }
        // updates and update requests: by module name
        8, 11 -> String.CASE_INSENSITIVE_ORDER.compare((a as PackageRequest).target.displayName, (b as PackageRequest).target.displayName)
        // installed modules: by label
        15 -> String.CASE_INSENSITIVE_ORDER.compare((a as InstalledModule).label, (b as InstalledModule).label)
        // repositories of a package in the index: newest release first, then by name
        17 -> compareValuesBy(b as ReleaseDate, a as ReleaseDate, { it.publishedAt }).let {
            // The dates were compared with b first, which gives newest first. Equal dates fall
            // back to an ascending, case-insensitive repo name, so "Alpha" comes before "beta".
            if (it != 0) it else a.repo.compareTo(b.repo, ignoreCase = true)
        }
        // releases: newest first
        else -> compareValues((b as VersionEntry).releaseDate, (a as VersionEntry).releaseDate)
    }
}
