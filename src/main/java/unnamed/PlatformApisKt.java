/*
 * Static wrappers over Android platform calls: building a grapheme-cluster segment finder from
 * text and paint, casting an object to SegmentFinder, requesting update ownership on an install
 * session, and adding visible line bounds to a cursor anchor builder.
 */
package unnamed;

import android.content.pm.PackageInstaller;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class PlatformApisKt {

    public static GraphemeClusterSegmentFinder createGraphemeClusterFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object textSelector) {
        // Throws ClassCastException if the object is not a SegmentFinder.
        return (SegmentFinder) textSelector;
    }

    public static void noOp() {
    }

    public static void requestUpdateOwnership(PackageInstaller.SessionParams sessionParams) {
        sessionParams.setRequestUpdateOwnership(true);
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
