/*
 * The action slot of a dialog card. For kind 0 it draws a material3 TextButton labelled by
 * LambdaKit.CLOSE_LABEL.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Card actions, one class for several; kind picks the body. 0: a Close button calling onDismiss.
 */
public final class CardActionsLambda implements Function2 {
    public final Function0 onDismiss;
    public final int kind;

    public CardActionsLambda(Function0 onDismiss, int kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // A two-bit check, because this lambda has only the composer slot. For example, flags 2
        // skip, while 0 or 3 run.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // onDismiss is passed straight as onClick, so a click runs it with no wrapper.
        ButtonKt.TextButton(this.onDismiss, null, false, null, null, null, null, null, null, LambdaKit.CLOSE_LABEL, composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
