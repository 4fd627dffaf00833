/*
 * The array is chosen once, at class load, from SDK_INT: RGBA_F16 joins ARGB_8888 only on API 26
 * and later, where that config exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

/** coil's VALID_TRANSFORMATION_CONFIGS (internal in coil's Utils, a class Java cannot name). */
public final class ConfigSets {
    public static final Bitmap.Config[] transformSafeConfigs = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
}
