/*
 * Draws two pieces of a module row: the summary text, which expands and collapses on tap, and the
 * translate action, which swaps between a spinner and a text button. The caller owns the expanded,
 * loading and translated flags and the callbacks. These functions only choose what to draw from
 * them, reading theme values from the composer's locals.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Composables of the module row. Neither is restartable: both recompose with the row's content.
 */
public final class ModuleRowParts {
    private ModuleRowParts() {
    }

    /**
     * The module summary: the translated text when status holds one, else the summary itself. Up
     * to three lines while collapsed, all of it once expanded; a tap runs toggle.
     */
    public static final void summaryText(String summary, TranslateStatus status, boolean expanded, Function0 toggle, Composer composer, int changed) {
        composer.startReplaceGroup(-1105093226);
        // A null status, or one whose text is null, shows the untranslated summary.
        String text = status != null && status.text != null ? status.text : summary;
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        long color = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
        // expanded sets the line limit: Integer.MAX_VALUE lets the whole text show and 3 cuts it.
        // The clickable modifier calls toggle, so the caller flips expanded and this recomposes
        // with the new limit.
        Texts.text(text, Modifiers.clickable(Modifier.Companion, false, null, toggle, 3), color, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, expanded ? Integer.MAX_VALUE : 3, 0, null, typography.getBodyMedium(), composer, 0, 384, 110584);
        composer.endReplaceGroup();
    }

    /**
     * The translate action: a small spinner while loading, else a text button that shows the
     * original (onShowOriginal) when translated and translates (onTranslate) otherwise.
     */
    public static final void translateAction(boolean translated, boolean loading, Function0 onTranslate, Function0 onShowOriginal, Composer composer, int changed) {
        composer.startReplaceGroup(1392860475);
        // Each branch has its own replace group, so switching between the spinner and the button
        // swaps whole groups rather than mixing their slots.
        if (loading) {
            composer.startReplaceGroup(1392897361);
            ProgressIndicators.circular(Sizes.size(Modifier.Companion, 18.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 384, 58);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1393047580);
            String label = translated ? "Show original" : "Translate";
            // The label and the callback both come from translated, so the button always runs the
            // action its text names.
            ButtonKt.TextButton(translated ? onShowOriginal : onTranslate, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-433390271, true, new ButtonLabelContent(label, 0), composer, 54), composer, 805306368, 510);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }
}
