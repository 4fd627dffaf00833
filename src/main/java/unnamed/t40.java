package unnamed;

import java.util.ArrayList;
import java.util.List;

/** compose-runtime BroadcastFrameClock's private state: b = the lock, c = the frame awaiters. */
public final class t40 {
    public final Object b = new Object();
    public final List<oo> c = new ArrayList<>();
}
