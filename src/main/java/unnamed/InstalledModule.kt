package unnamed

import android.graphics.drawable.Drawable

/** An installed Xposed module found by the package scan. */
data class InstalledModule(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long,
    @JvmField val description: String?,
    @JvmField val scope: List<String>,
    @JvmField val icon: Drawable?,
    @JvmField val launchable: Boolean,
)
