package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

public final class TouchVelocityTracker {
    public final VelocityTracker1D xVelocity = new VelocityTracker1D();
    public final VelocityTracker1D yVelocity = new VelocityTracker1D();
    public long lastTimestamp;

    // The position packs x into the high and y into the low 32 bits as float bits.
    public final void addMovement(long timestamp, long position) {
        // x sits in bits 63..32. For example, 1.0f stored there reads back via
        // intBitsToFloat(0x3F800000).
        this.xVelocity.addDataPoint(timestamp, Float.intBitsToFloat((int) (position >> 32)));
        this.yVelocity.addDataPoint(timestamp, Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)));
    }
}
