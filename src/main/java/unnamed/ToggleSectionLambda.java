/*
 * Restart callback for SegmentedControlDefaults.ToggleSection: the constructor captures that
 * call's checked value, callback, modifier, enabled flag and colours along with its changed mask.
 * invoke replays the call on the composer Compose passes in.
 */
package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8 restart-lambda group, id 1 only: SegmentedControlDefaults.ToggleSection (material3's Switch). */
public final class ToggleSectionLambda implements Function2 {
    public final boolean checked;
    /**
     * Handed back unchanged, so the restarted section reports changes to the same callback.
     */
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final SwitchColors colors;
    public final int changed;
    public final int id;

    public ToggleSectionLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors, int changed, int id) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 of the mask forces the restarted ToggleSection to run instead of skipping; the
        // force argument is not read.
        SegmentedControlDefaults.ToggleSection(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
