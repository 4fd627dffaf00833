/*
 * Re-runs one of two badge composables when Compose restarts its scope, holding the union of both
 * argument lists. The constructor used fixes variant and sets the fields the other call ignores to
 * zero or null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart action of the badges: the first constructor re-runs UiComponents.themedIcon, the second
 * styledText with its original defaults mask.
 */
public final class BadgeRestartAction implements Function2 {
    /**
     * 0 from the icon constructor and 1 from the text constructor; invoke branches on it.
     */
    public final int variant;
    public final int count;
    public final ImageVector icon;
    public final String text;
    /**
     * Shared slot: tint for themedIcon, containerColor for styledText.
     */
    public final long first;
    /**
     * Shared slot: borderColor for themedIcon, contentColor for styledText.
     */
    public final long second;
    public final int changed;
    /**
     * Handed unchanged to styledText, so parameters that were defaulted stay defaulted on restart;
     * the icon constructor leaves it 0.
     */
    public final int defaults;

    public BadgeRestartAction(int count, ImageVector icon, long tint, long borderColor, int changed) {
        this.variant = 0;
        this.count = count;
        this.icon = icon;
        this.text = null;
        this.first = tint;
        this.second = borderColor;
        this.changed = changed;
        this.defaults = 0;
    }

    public BadgeRestartAction(String text, long containerColor, long contentColor, int changed, int defaults) {
        this.variant = 1;
        this.count = 0;
        this.icon = null;
        this.text = text;
        this.first = containerColor;
        this.second = contentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Bit 0 forces the restarted call to run rather than skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.variant == 0) {
            UiComponents.themedIcon(this.count, this.icon, this.first, this.second, (Composer) composer, flags);
        } else {
            UiComponents.styledText(this.text, this.first, this.second, (Composer) composer, flags, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
