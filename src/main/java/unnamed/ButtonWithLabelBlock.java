/*
 * Re-runs ButtonStyles.ButtonWithLabel when Compose restarts its scope. It keeps all twelve
 * arguments of the earlier call plus two changed masks. It hands them back in the same order with
 * the composer it is invoked with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** R8 restart-lambda group, id 0 only: ButtonStyles.ButtonWithLabel (material3's AlertDialog). */
public final class ButtonWithLabelBlock implements Function2 {
    public final Function0 label;
    public final Function2 content;
    public final Modifier modifier;
    public final Function2 onClick;
    public final Function2 argsProvider;
    public final Function2 handleResult;
    public final Shape shape;
    /**
     * The four adjacent longs share a type, so their order here must match the target's parameter
     * order.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long elevation;
    public final long disabledBackgroundColor;
    public final DialogProperties style;
    /**
     * Two masks are kept because one int holds the changed flags of only ten parameters.
     */
    public final int changed;
    public final int changed1;
    public final int id;

    public ButtonWithLabelBlock(Function0 label, Function2 content, Modifier modifier, Function2 onClick, Function2 argsProvider, Function2 handleResult, Shape shape, long backgroundColor, long contentColor, long elevation, long disabledBackgroundColor, DialogProperties style, int changed, int changed1, int id) {
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.onClick = onClick;
        this.argsProvider = argsProvider;
        this.handleResult = handleResult;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only the first mask gets bit 0, since the force bit lives in changed alone. changed1
        // goes through updateChangedFlags as it is.
        ButtonStyles.ButtonWithLabel(this.label, this.content, this.modifier, this.onClick, this.argsProvider, this.handleResult, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.disabledBackgroundColor, this.style, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
