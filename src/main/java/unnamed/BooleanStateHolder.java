/*
 * Wraps one observable Boolean state so it can be passed around and read as a single object.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** compose-ui's LayoutNodeSubcompositionsState.NodeState (package-private there): its active state. */
public final class BooleanStateHolder {
    public final MutableState<Boolean> state;

    public BooleanStateHolder(MutableState<Boolean> state) {
        this.state = state;
    }
}
