/*
 * Draws a card header as a composable lambda: the title in the theme's titleMedium style, then
 * each element of items on its own line in bodySmall, tinted with the scheme's onSurfaceVariant
 * colour. Both theme values are read from composition locals on every run, so a theme change
 * recomposes the header.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Card headers, one class for several; id picks the body. 13: a title and one line per item.
 */
public final class CardHeaderLambda implements Function2 {
    public final int id;
    public final String title;
    public final List items;

    public CardHeaderLambda(int id, String title, List items) {
        this.id = id;
        this.title = title;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // Bits 0-1 of the changed flags equal 2 when no argument changed, so the body is skipped
        // and its slots kept unless bit 0 forces a run.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        // 131070 sets bits 1-16 of the default mask, so every argument between text (bit 0) and
        // style (bit 17) takes its default.
        Texts.text(this.title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getTitleMedium(), composer, 0, 0, 131070);
        long secondary = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
        // One group around the lines, so a changed number of items stays inside it.
        composer.startReplaceGroup(-1640457014);
        for (Object item : this.items) {
            // 131066 is 131070 with bit 2 cleared, so the colour passed here is used instead of
            // the default; String.valueOf turns a null element into the text "null".
            Texts.text(String.valueOf(item), null, secondary, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodySmall(), composer, 0, 0, 131066);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
