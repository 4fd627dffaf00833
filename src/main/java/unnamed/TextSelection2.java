package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable selection between two anchors. Equality and hash both cover start, end and
 * handlesCrossed.
 */
public final class TextSelection2 {
    public final Selection.AnchorInfo start;
    public final Selection.AnchorInfo end;
    public final boolean handlesCrossed;

    public TextSelection2(Selection.AnchorInfo start, Selection.AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Bit 0 of i keeps the current start and bit 1 keeps the current end. z always replaces
     * handlesCrossed, so i = 3 changes only the flag.
     */
    public static TextSelection2 copy(TextSelection2 textSelection2, Selection.AnchorInfo start, Selection.AnchorInfo end, boolean z, int i) {
        if ((i & 1) != 0) {
            start = textSelection2.start;
        }
        if ((i & 2) != 0) {
            end = textSelection2.end;
        }
        // Throws NullPointerException on a null source even when neither bit is set.
        textSelection2.getClass();
        return new TextSelection2(start, end, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSelection2)) {
            return false;
        }
        TextSelection2 textSelection2 = (TextSelection2) obj;
        if (!Intrinsics.areEqual(this.start, textSelection2.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, textSelection2.end)) {
            return false;
        }
        return this.handlesCrossed == textSelection2.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
    }
}
