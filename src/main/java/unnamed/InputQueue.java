/*
 * Mutable holder of input-dispatch state with public fields; subclasses decide how a pending input
 * is built for an index.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A dispatcher's queue of inputs (navigationevent, not in the build): the current input and its
 * index, the pending input, and the transition state.
 */
public abstract class InputQueue {
    public Object current;
    public int index;
    public PendingInput pending;
    public MutableStateFlow state;

    public abstract PendingInput createPending(int index);
}
