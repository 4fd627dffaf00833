/*
 * Measures text with unbounded constraints and returns its width and height packed into one long.
 * measureDefaultWidth measures a fixed ten-letter sample on a single line, which gives a reference
 * size for a style.
 */
package unnamed;

import androidx.compose.foundation.text.TextDelegateKt;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import kotlin.text.StringsKt;

public abstract class TextMetrics {
    public static final String measureWord = StringsKt.repeat("H", 10);

    // Packs the measured width into the upper and the height into the lower 32 bits.
    public static final long measureTextWidth(Density input, TextStyle style, FontFamily.Resolver resolver, String text, int maxLines) {
        Paragraph measureText = Paragraphs.paragraph(text, input, ConstraintsKt.Constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE), style, resolver, maxLines);
        // ceilToIntPx rounds up, so a width of 101.2 and a height of 18.5 pack as (102 << 32) |
        // 19. The mask stops a negative height from filling the upper 32 bits.
        return (long) TextDelegateKt.ceilToIntPx(measureText.getMinIntrinsicWidth()) << 32 | TextDelegateKt.ceilToIntPx(measureText.getHeight()) & 0xffffffffL;
    }

    public static long measureDefaultWidth(Density input, TextStyle style, FontFamily.Resolver resolver) {
        return measureTextWidth(input, style, resolver, measureWord, 1);
    }
}
