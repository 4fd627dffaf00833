/*
 * Pairs a Lifecycle with an untyped observers list that starts empty and is filled and read by
 * callers.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/** The lifecycle a result key is registered against, with the observers added to it for the key. */
public final class LifecycleContainer {
    public final Lifecycle lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
