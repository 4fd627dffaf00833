/*
 * Acts as the dialog surface's content lambda: unless the runtime reports no change, it forwards
 * the stored title, text, colours and buttons to AlertDialogParts.content, otherwise it keeps what
 * was drawn before.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * material3 AlertDialogContent's Surface content (no icon: the pieces pass none): title, text and
 * buttons in a column (AlertDialogParts.content).
 */
public final class ClickableNeverImpl implements Function2 {
    public final Function2 title;
    public final Function2 text;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final long buttonColor;
    public final Function2 buttons;

    public ClickableNeverImpl(Function2 title, Function2 text, long iconColor, long titleColor, long textColor, long buttonColor, Function2 buttons) {
        this.title = title;
        this.text = text;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.buttonColor = buttonColor;
        this.buttons = buttons;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // (changed & 3) == 2 means nothing changed; then, unless bit 0 forces a run,
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Changed flags of 0 leave content to compare every argument itself.
            AlertDialogParts.content(this.title, this.text, this.titleColor, this.textColor, this.buttonColor, this.buttons, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
