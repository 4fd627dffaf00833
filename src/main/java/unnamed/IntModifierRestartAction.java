/*
 * Replays one of two count badges when Compose recomposes its scope on its own. variant picks the
 * composable, and the stored count, modifier and flags are passed again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart action of the count badges: variant 1 is UiComponents.forkRightIcon, 2 tintedBackground. */
public final class IntModifierRestartAction implements Function2 {
    public final int count;
    public final Modifier modifier;
    public final int changed;
    public final int variant;

    public IntModifierRestartAction(int count, Modifier modifier, int changed, int variant) {
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The low bit forces the replay to run even when no parameter is marked changed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Any variant other than 1, not only 2, draws tintedBackground.
        if (this.variant == 1) {
            // Both callees take the arguments in the order count, flags, composer, modifier.
            UiComponents.forkRightIcon(this.count, flags, (Composer) composer, this.modifier);
        } else {
            UiComponents.tintedBackground(this.count, flags, (Composer) composer, this.modifier);
        }
        return Unit.INSTANCE;
    }
}
