/*
 * Keeps the inputs needed to place a horizontally scrolling text field and computes the cursor's
 * rectangle there. The cursor offset is given in the untransformed text. It is mapped through the
 * transformed text's offset mapping before the layout is asked for its rectangle.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldCursor_androidKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;

/**
 * What LayoutLambda's horizontal text-field scroll placement reads (compose-foundation's
 * HorizontalScrollLayoutModifier and getCursorRectInScroller, private there): the cursor offset,
 * the scroller, the transformed text and the text layout.
 */
public final class ScrollLayoutModifier {
    public final TextFieldScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final Function0 textLayoutProvider;

    public ScrollLayoutModifier(TextFieldScrollerPosition scrollerPosition, int cursorOffset, TransformedText transformedText, Function0 textLayoutProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutProvider = textLayoutProvider;
    }

    /**
     * The cursor's rectangle, one cursor thickness wide, mirrored in a right-to-left field.
     */
    public static Rect cursorRectInScroller(Density density, int cursorOffset, TransformedText transformedText, TextLayoutResult textLayout, boolean rtl, int textFieldWidth) {
        // Without a layout the rectangle is zero, so the cursor sits at the field's left edge, or
        // at its right edge when rtl.
        Rect cursorRect = textLayout != null ? textLayout.getCursorRect(transformedText.getOffsetMapping().originalToTransformed(cursorOffset)) : Rect.Companion.getZero();
        int thickness = Sizes.roundToPx(density, TextFieldCursor_androidKt.getDefaultCursorThickness());
        // For example, with width 200, cursor left 50 and thickness 2, rtl gives 148 to 150,
        // otherwise 50 to 52.
        float left = rtl ? textFieldWidth - cursorRect.getLeft() - thickness : cursorRect.getLeft();
        float right = rtl ? textFieldWidth - cursorRect.getLeft() : cursorRect.getLeft() + thickness;
        // Top and bottom come unchanged from the layout's cursor rectangle.
        return cursorRect.copy(left, cursorRect.getTop(), right, cursorRect.getBottom());
    }
}
