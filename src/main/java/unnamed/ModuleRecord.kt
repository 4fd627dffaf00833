/*
 * Decides whether a started install has finished by comparing the installed version with the
 * recorded one.
 */
package unnamed

/** An install that was started: kept until the installed version shows it finished. */
data class ModuleRecord(
    @JvmField val packageName: String,
    @JvmField val displayName: String,
    @JvmField val versionCode: Long,
    @JvmField val versionName: String?,
    @JvmField val installedAt: Long,
) {
    /**
     * The installed version is this record's version (by code when known, else by the version in
     * the name: a release tag "v1.2.0" or name "Clock Tweaks 1.2.0" is installed as "1.2.0").
     */
    fun matches(installed: InstalledVersion?): Boolean {
        if (installed == null) return false
        // A positive versionCode decides alone, even if the names differ.
        if (versionCode > 0L) return installed.versionCode == versionCode
        // With no positive code, a null versionName matches any installed version; otherwise the
        // names must compare equal.
        return versionName == null || VersionParser.compareNames(installed.versionName, versionName) == 0
    }
}
