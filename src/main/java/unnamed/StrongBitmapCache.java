/*
 * Contract for a strong in-memory bitmap cache: look up by key, insert with an extras map, and
 * trim.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * The part of coil's StrongMemoryCache that DualHolder's RealStrongMemoryCache role implements
 * (get = getBitmap, set = putBitmap, trimMemory).
 */
public interface StrongBitmapCache {
    MemoryCache.Value getBitmap(MemoryCache.Key key);

    void putBitmap(MemoryCache.Key key, Bitmap bitmap, Map extras);

    /**
     * level is an Android trim-memory level.
     */
    void trimMemory(int level);
}
