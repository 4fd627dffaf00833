/*
 * Re-runs ButtonStyles.ButtonContainer when Compose restarts its scope. It keeps the callback,
 * modifier, dialog properties and content of the earlier call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** R8 restart-lambda group, id 0 only: ButtonStyles.ButtonContainer (material3's BasicAlertDialog). */
public final class ButtonContainerBlock implements Function2 {
    public final Function0 label;
    public final Modifier modifier;
    public final DialogProperties style;
    public final Function2 content;
    public final int changed;
    public final int id;

    public ButtonContainerBlock(Function0 label, Modifier modifier, DialogProperties style, Function2 content, int changed, int id) {
        this.label = label;
        this.modifier = modifier;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 forces the restarted composable to run. No defaults mask is passed, so every
        // parameter gets the stored value.
        ButtonStyles.ButtonContainer(this.label, this.modifier, this.style, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
