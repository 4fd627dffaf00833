/*
 * Holds a parsed version and decides whether it is newer than an installed one.
 */
package unnamed

/** A version as "versionCode-versionName"; code is 0 when the text carries no code. */
data class VersionNumber(@JvmField val code: Long, @JvmField val name: String) {
    /** Newer than an installed version: by code when both are known, else by name. */
    fun isNewerThan(installedCode: Long, installedName: String?): Boolean {
        if (code > 0L && installedCode > 0L) return code > installedCode
        // A null installed name compares as empty text, which has no numbers. So any name holding
        // a non-zero number counts as newer.
        return VersionParser.compareNames(name, installedName ?: "") > 0
    }
}
