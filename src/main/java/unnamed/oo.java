package unnamed;

/** A frame awaiter of t40 (compose-runtime BroadcastFrameClock.FrameAwaiter, private there). */
public abstract class oo {
}
