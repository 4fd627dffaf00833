package unnamed;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What DispatchFunction kind 1 reads of compose-foundation's scroll layout node (private there):
 * s = the scroll state, t = vertical; DEFAULT_LAYER is the layer block of a plain
 * placeRelativeWithLayer.
 */
public final class a02 {
    public static final Function1 DEFAULT_LAYER = layer -> Unit.INSTANCE;

    public final ScrollState s;
    public final boolean t;

    public a02(ScrollState s, boolean t) {
        this.s = s;
        this.t = t;
    }
}
