/*
 * Re-runs UiComponents.divider when its recompose scope is invalidated, passing along the changed
 * mask captured at the first call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart action of UiComponents.divider. */
public final class DividerRestartAction implements Function2 {
    public final int changed;

    public DividerRestartAction(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // OR-ing 1 sets the force bit before updateChangedFlags adjusts the mask. The force
        // argument itself is ignored.
        UiComponents.divider(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
