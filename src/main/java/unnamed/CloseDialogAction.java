/*
 * Hides the dialog by writing false into the shared MutableState; being a snapshot state write, it
 * makes compositions that read the state recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** id 17: state.value = false (closes the module screen's source dialog). */
public final class CloseDialogAction implements Function0 {
    public final MutableState state;
    public final int id;

    public CloseDialogAction(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
