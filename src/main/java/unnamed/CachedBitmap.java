/*
 * Pairs a cached bitmap with an extras map and an int size, all fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/** coil's RealStrongMemoryCache.InternalValue (package-private there): a cached bitmap and its size. */
public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map extras;
    public final int size;

    public CachedBitmap(Bitmap bitmap, Map extras, int size) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
