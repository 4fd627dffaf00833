package unnamed;

/** A frame awaiter of FrameClockState (compose-runtime BroadcastFrameClock.FrameAwaiter, private there). */
public abstract class FrameAwaiter {
}
