/*
 * Answers whether a ScrollState can still move one way: kind 0 asks whether the value is below its
 * maximum, and any other kind asks whether it is above zero.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function0;

public final class ComparisonCondition2 implements Function0 {
    public final int kind;
    public final ScrollState state;

    public ComparisonCondition2(ScrollState range, int kind) {
        this.kind = kind;
        this.state = range;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 ->
                this.state.getValue() < this.state.getMaxValue();
            default ->
                this.state.getValue() > 0;
        };
    }
}
