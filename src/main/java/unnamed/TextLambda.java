/*
 * One Function2 class serving two roles by variant. Content lambdas (1, 2, 3, 5) draw text when
 * Compose invokes them with a composer and change flags. Restart lambdas (0, 4) call their
 * composable again with the stored changed mask. Variants 1 to 3 share padding and take their
 * style from the current MaterialTheme typography.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Text lambdas of UiComponents. Variants 1-3 are the chip contents (1 labelBadge, 2 styledText,
 * 3 contrastText) and 5 a plain menu-item text; variants 0 and 4 are the restart actions of
 * loadingPlaceholder and contrastText.
 */
public final class TextLambda implements Function2 {
    public final int variant;
    public final String text;
    public final int changed;

    /**
     * Content-lambda form; changed stays 0 because content lambdas read their flags from invoke.
     */
    public TextLambda(String text, int variant) {
        this.variant = variant;
        this.text = text;
        this.changed = 0;
    }

    /**
     * Restart form: keeps the changed mask of the call being restarted.
     */
    public TextLambda(int changed, int variant, String text) {
        this.variant = variant;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                // Setting bit 0 forces the restarted call to run its body instead of skipping;
                // changedArg is not read on this path.
                UiComponents.loadingPlaceholder(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                UiComponents.contrastText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default: {
                int flags = ((Integer) changedArg).intValue();
                // Runs unless the low two flag bits are 2 and the composer can skip.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (this.variant == 5) {
                        Texts.text(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                        break;
                    }
                    // Shared by variants 1 to 3; variant 5 returns before this line and gets no
                    // padding.
                    Modifier padding = Modifiers.paddingXY(Modifier.Companion, 8.0f, 2.0f);
                    // Reads LocalTypography, so these texts follow the nearest MaterialTheme.
                    Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                    if (this.variant == 1) {
                        // A package name can be long: one line, cut with an ellipsis.
                        Texts.text(this.text, padding, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, typography.getLabelSmall(), composer, 0, 24960, 110588);
                    } else if (this.variant == 2) {
                        Texts.text(this.text, padding, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelMedium(), composer, 0, 0, 131068);
                    } else {
                        // Reached for variant 3, that is, any variant other than 0, 1, 2, 4 and 5:
                        // labelSmall with Medium weight.
                        Texts.text(this.text, padding, 0L, null, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelSmall(), composer, 0, 0, 131004);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
