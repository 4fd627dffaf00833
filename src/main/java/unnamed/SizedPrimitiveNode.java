/*
 * Node that keeps a kind code and stores two ints packed into one long through setPacked.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import kotlin.jvm.functions.Function1;

public final class SizedPrimitiveNode extends Node {

    public final int kind;

    /**
     * The mask keeps a negative low value from filling the upper half: high 1 and low -1 pack to
     * 0x00000001FFFFFFFF.
     */
    public SizedPrimitiveNode(int high, int low, int kind) {
        super();
        this.kind = kind;
        // Packs the first value into the upper and the second into the lower 32 bits.
        setPacked(low & 0xffffffffL | (long) high << 32);
    }

    private final void accumulateDouble(long nodeHandle, float sizeMethod, Function1 visitor) {
    }

    private final void accumulateFloat(long childCursor, float weight, Function1 visitor) {
    }

    private final void accumulateLong(long childCursor, float weight, Function1 visitor) {
    }

    @Override
    public final void accumulate(long childCursor, float weight, Function1 visitor) {
        int kind = this.kind;
    }

    @Override
    public final int minimumValue(AlignmentLine scope) {
        // Every branch returns Integer.MIN_VALUE, so kind has no effect on this result.
        switch (kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }
}
