package unnamed;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What DispatchFunction kind 1 reads of compose-foundation's scroll layout node (private
 * there): the scroll state and whether it scrolls vertically; DEFAULT_LAYER is the layer block of
 * a plain placeRelativeWithLayer.
 */
public final class ScrollNodeState {
    public static final Function1 DEFAULT_LAYER = layer -> Unit.INSTANCE;

    public final ScrollState state;
    public final boolean vertical;

    public ScrollNodeState(ScrollState state, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
    }
}
