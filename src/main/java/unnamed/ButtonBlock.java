/*
 * Re-runs ButtonStyles.Button when Compose restarts its recompose scope, holding every argument of
 * the earlier call. invoke hands them back in the same order with the composer it receives and a
 * recomputed changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of ButtonStyles.Button (material3's AlertDialogContent). */
public final class ButtonBlock implements Function2 {
    public final Function2 content;
    public final Modifier modifier;
    public final Function2 onClick;
    public final Function2 onLongClick;
    public final Shape shape;
    /**
     * Colors and elevation are kept as packed long values exactly as they were passed.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long elevation;
    public final long disabledBackgroundColor;
    public final long disabledContentColor;
    /**
     * The caller's changed mask; bit 0 is OR-ed in on restart to force execution.
     */
    public final int changed;

    public ButtonBlock(Function2 content, Modifier modifier, Function2 onClick, Function2 onLongClick, Shape shape, long backgroundColor, long contentColor, long elevation, long disabledBackgroundColor, long disabledContentColor, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.disabledContentColor = disabledContentColor;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The argument order must match ButtonStyles.Button exactly. Five long parameters share
        // one type, so a swap would still compile and silently pass wrong values.
        ButtonStyles.Button(this.content, this.modifier, this.onClick, this.onLongClick, this.shape, this.backgroundColor, this.contentColor, this.elevation, this.disabledBackgroundColor, this.disabledContentColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
