/*
 * One class with two behaviours chosen by kind. Kind 0 gives ButtonStyles.TextButton a remembered
 * kind-1 instance carrying the same two buttons. Kind 1 emits the optional dismiss button and then
 * the confirm button, so dismiss comes first in the row.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * material3 AlertDialog's button lambdas: 0 = the flow row (ButtonStyles.TextButton) of 1 = the
 * dismiss button, if any, then the confirm button.
 */
public final class DialogButtons implements Function2 {
    public final int kind;
    public final Function2 dismissButton;
    public final Function2 confirmButton;

    public DialogButtons(int kind, Function2 dismissButton, Function2 confirmButton) {
        this.kind = kind;
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else if (this.kind == 0) {
            // The kind-1 instance is remembered under a fixed key, so its identity holds while its
            // block follows the current buttons.
            ButtonStyles.TextButton((Function2) ComposableLambdaKt.rememberComposableLambda(-459506658, true, new DialogButtons(1, this.dismissButton, this.confirmButton), composer, 54), composer, 438);
        } else {
            // Each branch opens a replace group with its own key, so gaining or losing a dismiss
            // button replaces that slot instead of misaligning the groups after it.
            if (this.dismissButton == null) {
                composer.startReplaceGroup(-1102039173);
            } else {
                composer.startReplaceGroup(795734342);
                this.dismissButton.invoke(composer, 0);
            }
            composer.endReplaceGroup();
            // confirmButton is invoked with no null check, so it must be supplied.
            this.confirmButton.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
