package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The search field's onValueChange: writes the new text into the state. */
public final class SetTextAction implements Function1 {
    public final MutableState state;

    public SetTextAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object text) {
        this.state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
