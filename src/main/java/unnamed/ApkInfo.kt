/*
 * Holds the facts read from an APK and works out its native ABIs from the names of its entries.
 */
package unnamed

/** What a downloaded APK says about itself. abis are the lib/<abi>/ folders it carries. */
data class ApkInfo(
    @JvmField val packageName: String?,
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long,
    @JvmField val label: String?,
    @JvmField val minSdk: Int,
    @JvmField val targetSdk: Int,
    @JvmField val entryNames: Set<String>,
    @JvmField val isXposedModule: Boolean,
) {
    /**
     * Example: lib/arm64-v8a/a.so and lib/arm64-v8a/b.so give arm64-v8a once, and lib/notes, with
     * a single slash, is skipped.
     */
    val abis: List<String>
        get() = entryNames.filter { it.startsWith("lib/") && it.count { c -> c == '/' } >= 2 }
            .map { it.substringAfter("lib/").substringBefore('/') }
            .distinct()
}
