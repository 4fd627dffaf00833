/*
 * Lays out an alert dialog's body. It wraps the dismiss and confirm buttons in a remembered
 * DialogButtons lambda, reads the action-label colour from the theme, and passes both, with the
 * captured title, text, shape and colours, to ButtonStyles.Button. The colour fields are packed
 * Compose colour values stored as longs.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.DialogTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * material3 AlertDialog's content: ButtonStyles.Button (AlertDialogContent) with the dismiss and
 * confirm buttons in a flow row (DialogButtons 0), in the dialog's action-label colour.
 */
public final class LabeledButtonContent implements Function2 {
    public final Function2 title;
    public final Function2 text;
    public final Shape shape;
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final Function2 dismissButton;
    public final Function2 confirmButton;

    public LabeledButtonContent(Function2 title, Function2 text, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, Function2 dismissButton, Function2 confirmButton) {
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Skips when the flags show no change and nothing is forced; a skip keeps the last output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Remembered under a fixed key, so the lambda instance survives recomposition and only
            // the buttons it captures are replaced.
            Function2 buttons = (Function2) ComposableLambdaKt.rememberComposableLambda(1367541877, true, new DialogButtons(0, this.dismissButton, this.confirmButton), composer, 54);
            // Read on every run, so a theme change recolours the buttons.
            long buttonColor = ColorSchemeKt.getValue(DialogTokens.INSTANCE.getActionLabelTextColor(), composer, 6);
            // The buttons get buttonColor while the icon, title and text keep their own colours;
            // Modifier.Companion adds no size or padding of its own.
            ButtonStyles.Button(buttons, Modifier.Companion, this.title, this.text, this.shape, this.containerColor, buttonColor, this.iconColor, this.titleColor, this.textColor, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
