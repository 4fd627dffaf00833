/*
 * Composable lambda that draws the count as small label text. It skips its group when the composer
 * allows it. Otherwise it reads the theme typography from the composition local and draws the
 * number with labelSmall and fixed padding.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Text of the module row's count badge (variant 1). */
public final class CountLambda implements Function2 {
    public final int count;
    public final int variant;

    public CountLambda(int count, int variant) {
        this.count = count;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // Skipping is possible only when the low two bits equal 2. The low bit is passed along so
        // that a forced run still executes.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            Texts.text(String.valueOf(this.count), Modifiers.paddingXY(Modifier.Companion, 6.0f, 1.0f), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelSmall(), composer, 0, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
