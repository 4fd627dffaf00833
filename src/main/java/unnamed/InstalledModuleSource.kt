/*
 * Turns PackageManager data into the app's module and version records. readPackageInfo builds an
 * InstalledModule from a PackageInfo's meta-data, label, icon and launch intent, and
 * getPackageVersion looks up a single package by name. Both use versionCode, so version numbers
 * agree on every API level. checkCache is a plain HashMap that this class only holds; the scan
 * fills and reads it.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * Reads installed packages for the module scan: checkCache remembers, per
 * "package:versionCode:lastUpdateTime", whether the APK holds an Xposed entry point.
 */
class InstalledModuleSource(@JvmField val context: Context) {
    /**
     * Example key: a package at versionCode 5 last updated at 1000 is stored under "pkg:5:1000".
     * An update changes versionCode or lastUpdateTime, and so the key.
     */
    @JvmField
    val checkCache = HashMap<String, Boolean>()

    /** The installed module described by a package's meta-data (xposeddescription, xposedscope). */
    fun readPackageInfo(info: PackageInfo): InstalledModule {
        val pm = context.packageManager
        val app = info.applicationInfo
        val metaData = app?.metaData
        // Falls back to the package name when there is no applicationInfo or when
        // getApplicationLabel throws.
        val label = app?.let { runCatching { pm.getApplicationLabel(it).toString() }.getOrNull() } ?: info.packageName
        // The scope may be an array, a list or a text separated by commas, semicolons or newlines
        val scope = when (val value = metaData?.get("xposedscope")) {
            is Array<*> -> value.filterIsInstance<String>()
            is String -> value.split(',', ';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
            is List<*> -> value.filterIsInstance<String>()
            else -> emptyList()
        }
        // The icon load is wrapped in runCatching, so a failing loadIcon gives a null icon instead
        // of failing the whole read; launchable is true only when a launch intent exists.
        return InstalledModule(
            info.packageName,
            label,
            info.versionName,
            versionCode(info),
            metaData?.getString("xposeddescription"),
            scope,
            app?.let { runCatching { it.loadIcon(pm) }.getOrNull() },
            pm.getLaunchIntentForPackage(info.packageName) != null,
        )
    }

    /** The installed version of a package, or null when it is not installed. */
    fun getPackageVersion(packageName: String): InstalledVersion? = try {
        // Flags 0 suffice: only the version fields and lastUpdateTime are read.
        val info = context.packageManager.getPackageInfo(packageName, 0)
        InstalledVersion(info.versionName, versionCode(info), info.lastUpdateTime)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * longVersionCode exists from API 28 and also carries the major version in its upper 32 bits;
     * older devices only have the int versionCode, widened here.
     */
    private fun versionCode(info: PackageInfo): Long =
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
}
