/*
 * Abstract insertion target: subclasses implement insert at an index, and the public updates field
 * starts unset until assigned.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * CaptureAction kind 0's list (library class unidentified; not foundation's LazyListScope, which
 * files import by name): insert and the flow told of each insertion.
 */
public abstract class LazyListScope {
    public MutableSharedFlow<Object> updates;

    public abstract void insert(int index, LazyListItem item);
}
