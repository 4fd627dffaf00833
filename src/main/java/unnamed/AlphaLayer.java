/*
 * Sets a graphics layer's alpha from a State that holds an animated number. It serves as the block
 * of a graphics-layer modifier.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The graphics-layer block of the scroll-to-top buttons (variant 1 module list, 3 settings): sets
 * the layer's alpha to the animated value, read inside the layer block so only the layer updates.
 */
public final class AlphaLayer implements Function1 {
    public final State alpha;
    public final int variant;

    public AlphaLayer(State alpha, int variant) {
        this.alpha = alpha;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object layerScope) {
        ((GraphicsLayerScope) layerScope).setAlpha(((Number) this.alpha.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
