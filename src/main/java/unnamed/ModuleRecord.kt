package unnamed

/** An install that was started: kept until the installed version shows it finished. */
data class ModuleRecord(
    @JvmField val packageName: String,
    @JvmField val displayName: String,
    @JvmField val versionCode: Long,
    @JvmField val versionName: String?,
    @JvmField val installedAt: Long,
) {
    /** The installed version is this record's version (by code when known, else by name). */
    fun matches(installed: InstalledVersion?): Boolean {
        if (installed == null) return false
        if (versionCode > 0L) return installed.versionCode == versionCode
        return versionName == null || installed.versionName == versionName
    }
}
