/*
 * A deferred action that writes value into state when invoked and returns Unit. Both switch
 * branches do the same write, so mode does not change the outcome.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int mode;
    public final Object value;
    public final MutableState state;

    public SetValueAction(Object value, MutableState state, int mode) {
        this.mode = mode;
        this.value = value;

        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode){
            case 0:
                this.state.setValue(this.value);
                break;
            default: {
                this.state.setValue(this.value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
