package unnamed;

import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a Boolean computed from the scroll position and the maximum of source on each invoke call.
 */
public final class ComparisonCondition implements Function0 {
    public final int index;
    public final ScrollState source;

    public ComparisonCondition(ScrollState source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        // Index 0 is true when the position is below the maximum. Any other index is true when the
        // position is positive.
        switch (this.index) {
            case 0:
                if (this.source.getValue() < this.source.getMaxValue()) {
                    result = true;
                }
                break;
            case 1:
                if (this.source.getValue() > 0) {
                    result = true;
                }
                break;
            default:
                if (this.source.getValue() > 0) {
                    result = true;
                }
                break;
        }
        return Boolean.valueOf(result);
    }
}
