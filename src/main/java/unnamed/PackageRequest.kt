/*
 * Equality and hashing use all three fields, and packageName always comes from target.
 */
package unnamed

/** An available update: the installed module, the index module and the version to install. */
data class PackageRequest(
    @JvmField val current: InstalledModule,
    @JvmField val target: RepoModule,
    @JvmField val version: VersionNumber,
) {
    val packageName: String get() = target.packageName
}
