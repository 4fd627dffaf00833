/*
 * Captures every headerItem argument together with its changed flags and defaults mask, and calls
 * headerItem again with them on restart.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart action of UiComponents.headerItem; the defaults mask is passed on unchanged. */
public final class HeaderRestartAction implements Function2 {
    public final ImageVector icon;
    public final String text;
    public final String description;
    public final String buttonText;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public HeaderRestartAction(ImageVector icon, String text, String description, String buttonText, Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.description = description;
        this.buttonText = buttonText;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Changed | 1 forces the re-run past skipping. Defaults goes through as captured, so
        // parameters that took their defaults the first time take them again instead of the stored
        // values.
        UiComponents.headerItem(this.icon, this.text, this.description, this.buttonText, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
