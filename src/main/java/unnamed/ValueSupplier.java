/*
 * Produces one value for a ValueHost by mode: 0 runs host.update and returns Unit, 1 boxes the
 * host's stored offset, and any other mode boxes the root position of local point 0L of the host's
 * current coordinates.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int mode;
    public final ValueHost host;

    public ValueSupplier(ValueHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ValueHost host = this.host;
        switch (mode) {
            case 0:
                host.update();
                return Unit.INSTANCE;
            case 1:
                // The stored packed long is boxed as is, with no recomputation.
                long elapsed = host.offset;
                return Offsets.box(elapsed);
            default:
                LayoutCoordinates coords = (LayoutCoordinates) host.coordinates.getValue();
                // With no coordinates available, this fixed packed constant is boxed instead of a
                // computed position.
                long place = coords != null ? Offsets.localToRoot(coords, 0L) : 9205357640488583168L;
                return Offsets.box(place);
        }
    }
}
