/*
 * Holds one fetched release and turns it into the VersionEntry form the release list shows.
 */
package unnamed

/** The latest release of a repository from the GitHub API. */
data class ReleaseInfo(
    @JvmField val tagName: String,
    @JvmField val name: String?,
    @JvmField val publishedAt: String?,
    @JvmField val htmlUrl: String?,
    @JvmField val notes: String?,
    @JvmField val assets: List<ReleaseAsset>,
    @JvmField val prerelease: Boolean,
) {
    /**
     * Passes name ahead of tagName, so this argument order must match VersionEntry's constructor.
     */
    fun toVersion(): VersionEntry = VersionEntry(name, tagName, htmlUrl, notes, publishedAt, assets, prerelease)
}
