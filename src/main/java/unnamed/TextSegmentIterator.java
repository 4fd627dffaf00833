/*
 * Base for walking a text by segments: subclasses implement nextBoundary and previousBoundary for
 * an offset, and setRange packs a found start and end into one reused array or gives null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Base class for finding segment boundaries within a text.
public abstract class TextSegmentIterator {
    public String text;
    /**
     * setRange returns this shared buffer, so each call overwrites the previous result. Callers
     * must copy it to keep it.
     */
    public final int[] rangeBuffer = new int[2];

    // Creates a [start, end] range, returning null if invalid
    public final int[] setRange(int start, int end) {
        // Negative or empty ranges give null. start greater than end is not rejected.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        this.rangeBuffer[0] = start;
        this.rangeBuffer[1] = end;
        // Example: setRange(2, 5) gives {2, 5}; a later setRange(6, 9) turns that same array into
        // {6, 9}; setRange(4, 4) gives null.
        return this.rangeBuffer;
    }

    public final String getText() {
        String text = this.text;
        // text must be assigned before getText is called.
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            // Never reached, because the call above always throws; this line only ends the branch
            // for Java.
            throw null;
        }
        return text;
    }

    public abstract int[] nextBoundary(int offset);

    public abstract int[] previousBoundary(int offset);
}
