/*
 * Presents an existing iterator as a Sequence. iterator() returns the same instance every time, so
 * a second pass sees only what the first left unread.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/**
 * Kind 1: the sequence of an iterator (kotlin's Iterator.asSequence before it is constrained to
 * one pass); every iterator() call hands out the same iterator.
 */
public final class IteratorSource implements Sequence {
    public final int kind;
    public final Iterator iterator;

    public IteratorSource(int kind, Iterator iterator) {
        this.kind = kind;
        this.iterator = iterator;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
