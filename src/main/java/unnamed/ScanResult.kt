package unnamed

/** Result of the installed-package scan: the Xposed modules, and every package's version. */
data class ScanResult(@JvmField val modules: List<InstalledModule>, @JvmField val versions: Map<String, InstalledVersion>)
