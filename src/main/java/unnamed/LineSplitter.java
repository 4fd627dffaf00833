/*
 * Iterates over the lines of a string, splitting at \n, \r or \r\n and dropping the breaks.
 * hasNext finds the next line end and caches it, with state 0 meaning unknown, 1 ready and 2 done;
 * next consumes the cached line and resets state to 0. An empty string yields one empty line, and
 * text ending in a break yields a final empty line.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineSplitter implements Iterator, KMappedMarker {
    public int state;
    public int position;
    public int lineEnd;
    // Length of the line break after the current line; -1 once the text is exhausted.
    public int nextStart;
    public final String text;

    public LineSplitter(String input) {
        this.text = input;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int nextStart = this.nextStart;
        // Defaults to 2 for a CRLF pair. It is set to 1 for a lone \n or \r, and to -1 at the end
        // of the text.
        int delimiterLength = 2;
        if (nextStart < 0) {
            this.state = 2;
            return false;
        }
        String input = this.text;
        int lineEnd = input.length();
        int index = this.position;
        int length = input.length();
        while (true) {
            if (index >= length) {
                delimiterLength = -1;
                lineEnd = index;
                break;
            }
            char ch = input.charAt(index);
            if (ch != '\n' && ch != '\r') {
                index++;
            } else {
                if (ch != '\r' || index + 1 >= input.length() || input.charAt(index + 1) != '\n') {
                    delimiterLength = 1;
                }
                lineEnd = index;
                break;
            }
        }
        this.state = 1;
        this.nextStart = delimiterLength;
        this.lineEnd = lineEnd;

        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int start = this.position;
            int end = this.lineEnd;
            // The next line starts at the line end plus the break length, so "a\r\nb" gives a
            // first line ending at 1 and a next start of 3. At the end this sum falls below start,
            // but hasNext stops first because nextStart is then negative.
            this.position = this.nextStart + end;
            return this.text.subSequence(start, end).toString();
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
