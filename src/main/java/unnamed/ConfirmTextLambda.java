/*
 * Click handler that reads the state when clicked, not when built, and passes that value to
 * onConfirm.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** An input dialog's Save button: hands the field's text to onConfirm. */
public final class ConfirmTextLambda implements Function0 {
    public final Function1 onConfirm;
    public final MutableState text;

    public ConfirmTextLambda(Function1 onConfirm, MutableState text) {
        this.onConfirm = onConfirm;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Reading the state here means text typed after this handler was remembered still reaches
        // onConfirm.
        this.onConfirm.invoke(this.text.getValue());
        return Unit.INSTANCE;
    }
}
