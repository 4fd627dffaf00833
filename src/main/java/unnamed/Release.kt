package unnamed

import java.time.Instant

/** A GitHub release of a repository, as GithubReleases reads it. */
data class Release(
    val version: String,
    val title: String,
    val notes: String,
    val publishedAt: Long,
    val assets: List<ReleaseAsset>,
    val deviceCompatible: Boolean,
) {
    /** This release as a module release entry; a marker such as "beta" in tag or title makes it a pre-release. */
    fun toVersion(): VersionEntry = VersionEntry(
        title,
        version,
        null,
        notes.ifBlank { null },
        if (publishedAt > 0L) Instant.ofEpochMilli(publishedAt).toString() else null,
        assets,
        GithubReleases.prereleaseRegex.containsMatchIn(version) || GithubReleases.prereleaseRegex.containsMatchIn(title),
    )
}
