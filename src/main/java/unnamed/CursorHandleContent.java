/*
 * Picks the cursor handle layout from the packed minimum touch target size. A real size is
 * unpacked, and the default handle sits inside a box of at least that size that carries the
 * caller's modifier. The unspecified value gives the modifier straight to the default handle
 * instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * foundation CursorHandle's HandlePopup content: with a minimum touch target size, the default
 * handle at the top centre of a box at least that large; else the default handle with the modifier.
 */
public final class CursorHandleContent implements Function2 {
    public final long minTouchTargetSize;
    public final Modifier modifier;

    public CursorHandleContent(long minTouchTargetSize, Modifier modifier) {
        this.minTouchTargetSize = minTouchTargetSize;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // DpSize.Unspecified has NaN in both halves.
            if (this.minTouchTargetSize != 9205357640488583168L) {
                // The long holds two float bit patterns, the width in the high 32 bits and the
                // height in the low 32, each turned back with intBitsToFloat.
                float minWidth = Float.intBitsToFloat((int) (this.minTouchTargetSize >> 32));
                float minHeight = Float.intBitsToFloat((int) this.minTouchTargetSize);
                // The box content is a DefaultCursorHandleRestart with a null modifier and
                // defaults 1; invoking it draws the default handle inside the box.
                CursorHandles.touchTargetBox(this.modifier, minWidth, minHeight, new DefaultCursorHandleRestart(null, 0, 1), composer, 0);
            } else {
                AndroidCursorHandle.defaultCursorHandle(0, 0, composer, this.modifier);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
