/*
 * Writes text into a StringBuilder, tracks the last character written and defers separators
 * between blocks. A caller sets a pending separator with updatePendingSeparator, and the next
 * appendCharFlushing or appendStringFlushing writes it first. Each newline in that separator is
 * followed by every entry of prefixes, so nested blocks keep their leading markers. wrapMode
 * chooses a space (1), one newline (2), or otherwise one or two newlines, depending on the last
 * newlineFlags entry.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public final class PrettyPrinter {
    public final StringBuilder output;
    public final int wrapMode;
    /**
     * Stays 0 until something is written; appendSpaceIfNeeded treats 0 as the start of output and
     * adds no space.
     */
    public char lastChar;
    public final LinkedList<String> prefixes = new LinkedList<>();
    public final LinkedList<Boolean> newlineFlags = new LinkedList<>();
    public String pendingSeparator = null;

    public PrettyPrinter(StringBuilder sb, int wrap) {
        output = sb;
        wrapMode = wrap;
    }

    public final void appendChar(char c) {
        try {
            ((Appendable) output).append(c);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        lastChar = c;
    }

    public final void appendString(String s) {
        try {
            ((Appendable) output).append((CharSequence) s);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // An empty string leaves lastChar as it was.
        if (!s.isEmpty()) {
            lastChar = s.charAt(s.length() - 1);
        }
    }

    public final void updatePendingSeparator() {
        String sep;
        if (wrapMode == 1) {
            sep = " ";
        } else if (wrapMode == 2) {
            sep = "\n";
        } else {
            // For example, when newlineFlags ends in true the separator is one newline; when the
            // list is empty or ends in false it is two, which leaves a blank line.
            if (!newlineFlags.isEmpty() && newlineFlags.getLast()) {
                sep = "\n";
            } else {
                sep = "\n\n";
            }
        }
        pendingSeparator = sep;
    }

    public final void flushPendingSeparator() {
        if (pendingSeparator == null) {
            return;
        }
        if (pendingSeparator.equals("\n") || pendingSeparator.equals("\n\n")) {
            // Prefixes are repeated after each newline. For example, "\n\n" with prefixes ["> "]
            // writes "\n> \n> ".
            for (int i = 0; i < pendingSeparator.length(); i++) {
                appendChar(pendingSeparator.charAt(i));
                Iterator<String> it = prefixes.iterator();
                while (it.hasNext()) {
                    String prefix = it.next();
                    appendString(prefix);
                }
            }
        } else {
            appendString(pendingSeparator);
        }
        // Cleared so that each pending separator is written at most once.
        pendingSeparator = null;
    }

    public final void appendSpaceIfNeeded() {
        // No space is added at the very start of output or after a space. After "abc", a space is
        // added, and any pending separator is flushed before it.
        if (lastChar != 0 && lastChar != ' ') {
            appendCharFlushing(' ');
        }
    }

    public final void appendCharFlushing(char c) {
        flushPendingSeparator();
        appendChar(c);
    }

    public final void appendStringFlushing(String s) {
        flushPendingSeparator();
        appendString(s);
    }
}
