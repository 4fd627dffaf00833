package unnamed;

public final class TouchVelocityTracker {
    public final Velocity1D xVelocity = new Velocity1D();
    public final Velocity1D yVelocity = new Velocity1D();
    public long lastTimestamp;

    // The position packs x into the high and y into the low 32 bits as float bits.
    public final void addMovement(long timestamp, long position) {
        // x sits in bits 63..32. For example, 1.0f stored there reads back via
        // intBitsToFloat(0x3F800000).
        this.xVelocity.add(Float.intBitsToFloat((int) (position >> 32)), timestamp);
        this.yVelocity.add(Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)), timestamp);
    }
}
