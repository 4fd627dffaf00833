/*
 * Callback that writes each value it receives into a MutableState, so composables reading that
 * state recompose with the new value; it always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores its argument in a state: kind 7 the text field's new text, kind 0 the size a box was
 * measured at.
 */
public final class StateUpdateLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateUpdateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Every kind stores the value the same way; kind never changes what is written.
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
