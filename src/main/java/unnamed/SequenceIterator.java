/*
 * Lazily produces elements through a subclass's fetchNext, which either stores value and sets
 * state 1 or sets state 2 at the end. hasNext and next call it on demand and cache one element.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.sequences.Sequence;

public abstract class SequenceIterator implements Iterator, Sequence {
    // Base class for iterators with a single state machine.
    // States: 0 = not ready, 1 = ready, 2 = done, 3 = failed.
    public int state;
    public Object value;

    public abstract void fetchNext();

    @Override
    public final boolean hasNext() {
        switch (this.state) {
            case 1:
                return true;
            case 0:
                // State becomes 3 first, so if fetchNext throws or sets nothing the iterator stays
                // failed and the next hasNext throws.
                this.state = 3;
                fetchNext();
                return this.state == 1;
            case 2:
                return false;
            default:
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
    }

    @Override
    public final Object next() {
        int state = this.state;
        if (state == 1) {
            // Resetting to 0 makes the next call fetch again, so a value is never returned twice.
            this.state = 0;
            return this.value;
        }
        if (state != 2) {
            this.state = 3;
            fetchNext();
            if (this.state == 1) {
                this.state = 0;
                return this.value;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
