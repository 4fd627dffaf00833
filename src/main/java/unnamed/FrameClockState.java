/*
 * Pairs one lock object with a mutable list of awaiters; both references are final per instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** compose-runtime BroadcastFrameClock's private state: the lock and the frame awaiters. */
public final class FrameClockState {
    public final Object lock = new Object();
    public final List<FrameAwaiter> awaiters = new ArrayList<>();
}
