/*
 * Value type for a selection: two Selection.AnchorInfo ends and a flag for crossed handles.
 * Because the fields are final, copy builds changed instances.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable selection between two anchors. Equality and hash both cover start, end and
 * handlesCrossed.
 */
public final class TextSelection {
    public final Selection.AnchorInfo start;
    public final Selection.AnchorInfo end;
    public final boolean handlesCrossed;

    public TextSelection(Selection.AnchorInfo start, Selection.AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Bit 0 of mask keeps the current start and bit 1 keeps the current end. handlesCrossed
     * always replaces the flag, so mask = 3 changes only the flag.
     */
    public static TextSelection copy(TextSelection selection, Selection.AnchorInfo start, Selection.AnchorInfo end, boolean handlesCrossed, int mask) {
        // Example: mask 1 with a new end keeps the old start and takes the new end.
        if ((mask & 1) != 0) {
            start = selection.start;
        }
        if ((mask & 2) != 0) {
            end = selection.end;
        }
        // Throws NullPointerException on a null source even when neither bit is set.
        selection.getClass();
        // Always a new instance, even when nothing differs.
        return new TextSelection(start, end, handlesCrossed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects any other class, including Selection itself.
        if (!(obj instanceof TextSelection)) {
            return false;
        }
        TextSelection selection = (TextSelection) obj;
        // areEqual compares null-safely through AnchorInfo.equals.
        if (!Intrinsics.areEqual(this.start, selection.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, selection.end)) {
            return false;
        }
        return this.handlesCrossed == selection.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Equals (start * 31 + end) * 31 + the flag's hash, where Boolean.hashCode is 1231 for
        // true and 1237 for false. Start hash 1 and end hash 2 with the flag false give 33 * 31 +
        // 1237 = 2260. Both anchors must be non-null here.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
    }
}
