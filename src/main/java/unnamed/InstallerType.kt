/*
 * The four ways a downloaded APK can be installed, each with a display label and a key that saved
 * settings hold. Changing a key would leave a stored value matching no entry.
 */
package unnamed

/** How a downloaded APK is installed; key is the value stored as "installer_type". */
enum class InstallerType(@JvmField val key: String, @JvmField val label: String) {
    SYSTEM("system", "System installer"),
    SESSION("session", "Package installer session"),
    SHIZUKU("shizuku", "Shizuku"),
    ROOT("root", "Root"),
}
