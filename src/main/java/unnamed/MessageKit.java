/*
 * Draws a clickable row: a full-width, padded column holding the title in bodyLarge and the
 * message in bodyMedium, in the scheme's onSurfaceVariant colour. messageRow joins recomposition
 * through a restart group and skips when title, message and onClick all report unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * A clickable full-width row with a title and a message under it.
 */
public final class MessageKit {
    public static final void messageRow(String title, String message, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1208338525);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(title) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(message) ? 32 : 16;
        }
        // onClick is compared by instance, so a new lambda object counts as a change even if it
        // does the same thing.
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 146 is all three arguments known unchanged (2, 16 and 128 together); bit 0 forces the
        // body regardless.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Mask 0 keeps both paddings, 16 horizontal and 12 vertical; the clickable's mask 0
            // keeps enabled true and the label null as passed.
            Modifier rowModifier = Modifiers.paddingMasked(Modifiers.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), true, null, onClick, 0), 16.0f, 12.0f, 0);
            CardKit.startColumn(rowModifier, composer);
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            // dirty & 14 forwards title's change bits as the text's first-argument state, so the
            // text can skip too.
            Texts.text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodyLarge(), composer, dirty & 14, 0, 131070);
            long secondary = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            // (dirty >> 3) & 14 moves message's bits into the first-argument slot for this second
            // text.
            Texts.text(message, null, secondary, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodyMedium(), composer, (dirty >> 3) & 14, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the caller's changed value and the same three arguments.
            scope.updateScope(new RepositoryScreenLambda(title, message, onClick, changed, 6));
        }
    }
}
