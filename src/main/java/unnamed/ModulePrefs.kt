package unnamed

/** The per-module preferences the update check reads, as one value. */
data class ModulePrefs(
    @JvmField val skippedVersions: Map<String, String>,
    @JvmField val ignoredUpdates: Set<String>,
    @JvmField val preReleaseModules: Set<String>,
    @JvmField val customSources: Map<String, String>,
)
