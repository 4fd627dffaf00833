/*
 * Holds one mutable state flow that starts at ColorValue.box(0L).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TileStateHolder implements TileState {
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(ColorValue.box(0L));
}
