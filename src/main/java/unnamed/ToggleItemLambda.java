/*
 * Restart callback for SegmentedControlDefaults.ToggleItem: it captures all of that call's
 * arguments and its changed mask. When Compose invokes it with a composer, it calls ToggleItem
 * again with the same values.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of SegmentedControlDefaults.ToggleItem (material3's SwitchImpl). */
public final class ToggleItemLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final SwitchColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    /**
     * The changed mask of the call being restarted, reused on every restart.
     */
    public final int changed;

    public ToggleItemLambda(Modifier modifier, boolean checked, boolean enabled, SwitchColors colors, MutableInteractionSource interactionSource, Shape shape, int changed) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // force is not read; bit 0 of the mask makes ToggleItem run its body rather than skip it.
        SegmentedControlDefaults.ToggleItem(this.modifier, this.checked, this.enabled, this.colors, this.interactionSource, this.shape, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
