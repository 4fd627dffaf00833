package unnamed

/** Several APKs of a release fit this device: the user picks one. */
data class AssetChoice(
    @JvmField val module: RepoModule,
    @JvmField val release: VersionEntry,
    @JvmField val assets: List<ReleaseAsset>,
)
