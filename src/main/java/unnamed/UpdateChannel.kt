/*
 * Pairs each update channel with the key settings store and the label users see.
 */
package unnamed

/** Which releases count as updates; key is the value stored as "update_channel". */
enum class UpdateChannel(@JvmField val key: String, @JvmField val label: String) {
    STABLE("stable", "Stable"),
    PRE_RELEASE("prerelease", "Pre-release"),
}
