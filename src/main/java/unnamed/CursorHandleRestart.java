/*
 * Restart lambda that reruns cursorHandle with the provider, modifier, packed size, changed value
 * and defaults mask captured from the first call. It uses whatever composer the runtime hands to
 * invoke.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of AndroidCursorHandle.cursorHandle (foundation's CursorHandle). */
public final class CursorHandleRestart implements Function2 {
    public final OffsetProvider provider;
    public final Modifier modifier;
    public final long size;
    public final int changed;
    public final int defaultsMask;

    public CursorHandleRestart(OffsetProvider provider, Modifier modifier, long size, int changed, int defaultsMask) {
        this.provider = provider;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // defaultsMask passes through unchanged, so parameters left at their defaults stay
        // defaulted, while changed gets its low bit set to force the rerun.
        AndroidCursorHandle.cursorHandle(this.provider, this.modifier, this.size, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultsMask);
        return Unit.INSTANCE;
    }
}
