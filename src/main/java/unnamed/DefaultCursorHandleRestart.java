/*
 * Holds the modifier, changed value and defaults of a defaultCursorHandle call, and replays that
 * call when invoked. CursorHandleContent also builds one with a null modifier and uses it as box
 * content, not only as a restart.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of AndroidCursorHandle.defaultCursorHandle (foundation's DefaultCursorHandle). */
public final class DefaultCursorHandleRestart implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public DefaultCursorHandleRestart(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The argument order differs from the fields: changed, defaults, composer, then modifier
        // last, as defaultCursorHandle takes them.
        AndroidCursorHandle.defaultCursorHandle(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, (Composer) composer, this.modifier);
        return Unit.INSTANCE;
    }
}
