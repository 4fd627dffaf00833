/*
 * Builds the cached draw step for a cursor handle. Half the cache area's width becomes the radius,
 * a handle image of that radius is made, and the returned DrawResult draws it in the stored
 * colour. Because this runs in the cache block, the image is rebuilt only when the cache is
 * invalidated, not on each frame.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group, kind 0: the drawWithCache block of foundation's drawCursorHandle: a round handle
 * image of half the width, drawn tinted and turned over the content.
 */
public final class CursorHandleDrawer implements Function1 {
    public final int kind;
    public final long color;

    public CursorHandleDrawer(int kind, long color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public Object invoke(Object arg) {
        CacheDrawScope scope = (CacheDrawScope) arg;
        // For example, a 24-pixel-wide area gives a radius of 12.
        float radius = CursorHandles.width(scope) / 2.0f;
        ImageBitmap image = AndroidSelectionHandles_androidKt.createHandleImage(scope, radius);
        return CursorHandles.drawHandle(scope, radius, image, this.color);
    }
}
