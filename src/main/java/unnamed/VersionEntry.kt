/*
 * Holds one release's fields and answers version questions about it. The release's own version
 * comes from VersionParser. It is compared with a given VersionNumber by code when both codes are
 * positive, and by name otherwise.
 */
package unnamed

import kotlin.text.Regex

/**
 * One release of a module, as the module index or a GitHub release lists it. The version is read
 * from the name or tag in the index's "versionCode-versionName" form.
 */
data class VersionEntry(
    @JvmField val name: String?,
    @JvmField val tagName: String?,
    @JvmField val url: String?,
    @JvmField val body: String?,
    @JvmField val releaseDate: String?,
    @JvmField val assets: List<ReleaseAsset>,
    @JvmField val prerelease: Boolean,
) {
    /**
     * The suffix check ignores case, so a name ending in ".APK" counts; all other assets are left
     * out.
     */
    fun apkAssets(): List<ReleaseAsset> = assets.filter { it.name.endsWith(".apk", ignoreCase = true) }

    /** The version this release carries, from its tag, else its name. */
    fun version(): VersionNumber? = VersionParser.parse(tagName ?: name)

    /** A tag or name with a pre-release marker such as "beta" or "rc1". */
    fun isNonStable(): Boolean =
        listOfNotNull(tagName, name).any { GithubReleases.prereleaseRegex.containsMatchIn(it) }

    /**
     * Looks for the word snapshot or nightly in any case, bounded by -, _, ., a space or the
     * text's ends: "app-nightly-3" counts, "nightlybuild" does not.
     */
    fun isSnapshot(): Boolean = listOfNotNull(tagName, name).any { snapshotRegex.containsMatchIn(it) }

    fun matches(version: VersionNumber?): Boolean {
        if (version == null) return false
        // A non-null but blank tag is parsed instead of the name and gives null, so such a release
        // never matches.
        val own = version() ?: return false
        // A code of 0 means none was parsed. So "120-1.2" against "1.2" falls back to the names,
        // which are equal, and matches.
        return if (own.code > 0L && version.code > 0L) own.code == version.code else own.name == version.name
    }

    /** True when this release is the given version or newer. */
    fun isAtLeast(version: VersionNumber?): Boolean {
        // With no version to compare against, any release qualifies; a release whose own version
        // cannot be parsed never does.
        if (version == null) return true
        val own = version() ?: return false
        // Codes decide only when both are positive: 130 against 120 is true at once, whatever the
        // names say.
        if (own.code > 0L && version.code > 0L) return own.code >= version.code
        return VersionParser.compareNames(own.name, version.name) >= 0
    }

    companion object {
        private val snapshotRegex = Regex("(?i)(^|[-_. ])(snapshot|nightly)([-_. ]|$)")
    }
}
