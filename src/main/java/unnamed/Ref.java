/*
 * Pairs a slot reuse policy fixed at construction with a subcompositions state that can be
 * assigned later. getState throws IllegalArgumentException while _state is still null, so the
 * state has to be set before it is read.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

/**
 * What StatefulCallback uses of compose-ui's SubcomposeLayoutState (private there): its slot
 * reuse policy and the subcompositions state of the node it is attached to.
 */
public final class Ref {
    public final SubcomposeSlotReusePolicy slotReusePolicy;
    public LayoutNodeSubcompositionsState _state;

    public Ref(SubcomposeSlotReusePolicy slotReusePolicy) {
        this.slotReusePolicy = slotReusePolicy;
    }

    public LayoutNodeSubcompositionsState getState() {
        LayoutNodeSubcompositionsState state = _state;
        if (state == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return state;
    }
}
