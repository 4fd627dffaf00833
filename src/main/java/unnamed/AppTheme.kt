/*
 * Three fixed theme options, each with a stored key, a short label and a description of its mode.
 */
package unnamed

/** Light/dark choice; key is the value stored as "app_theme". */
enum class AppTheme(@JvmField val key: String, @JvmField val label: String, @JvmField val modeLabel: String) {
    SYSTEM("system", "System", "Follows the device"),
    LIGHT("light", "Light", "Always light"),
    DARK("dark", "Dark", "Always dark"),
}
