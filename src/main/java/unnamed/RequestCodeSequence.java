/*
 * Iterates lazily, computing each value only when hasNext or next needs it. Each call to iterator
 * starts over and calls getInitialValue again, so two iterations can begin from different values.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A generated sequence: the first value from getInitialValue, each next one from getNextValue of
 * the one before; it ends at the first null.
 */
public final class RequestCodeSequence implements Sequence {
    public final int kind;
    public final Function0 getInitialValue;
    public final Function1 getNextValue;

    public RequestCodeSequence(int kind, Function0 getInitialValue, Function1 getNextValue) {
        this.kind = kind;
        this.getInitialValue = getInitialValue;
        this.getNextValue = getNextValue;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            // -2 before the first value, -1 when the next value is not computed yet, 0 at the end,
            // 1 when nextItem holds the next value
            int nextState = -2;
            Object nextItem;

            private void calcNext() {
                // Only the first computation uses getInitialValue; later ones pass the value last
                // handed out to getNextValue.
                this.nextItem = this.nextState == -2 ? getInitialValue.invoke() : getNextValue.invoke(this.nextItem);
                this.nextState = this.nextItem == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                // Repeated hasNext calls compute at most once, since state 1 or 0 skips calcNext.
                if (this.nextState < 0) {
                    calcNext();
                }
                return this.nextState == 1;
            }

            @Override
            public Object next() {
                if (this.nextState < 0) {
                    calcNext();
                }
                // State 0 is final: nothing resets it, so the sequence stays ended.
                if (this.nextState == 0) {
                    throw new NoSuchElementException();
                }
                Object result = this.nextItem;
                // nextItem is kept, not cleared, because calcNext feeds it to getNextValue for the
                // following value.
                this.nextState = -1;
                return result;
            }
        };
    }
}
