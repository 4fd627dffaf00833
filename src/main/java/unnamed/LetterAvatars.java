/*
 * Draws a letter avatar: a box filled with one of COLORS, chosen from the name's hash, with one
 * letter centred in semi-bold title text. letterAvatar joins recomposition through a restart
 * group. It skips its body when neither name nor modifier changed, and it registers
 * BadgeRestartWithModifier so it can be redrawn with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import java.util.Locale;

/** The letter avatar shown under (or instead of) an image avatar. */
public final class LetterAvatars {
    /** Background colours; a name always gets the same one. */
    public static final long[] COLORS = {4284246976L, 4280723098L, 4293874512L, 4289415100L, 4282557941L, 4294944550L, 4284922730L, 4287458915L};

    private LetterAvatars() {
    }

    /**
     * The first letter or digit of name, upper-cased, in white on a colour picked from the name's
     * hash. A null name, or one without letters or digits, shows "?".
     */
    public static final void letterAvatar(String name, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1418226354);
        int dirty = changed;
        // Bits 1-2 of changed carry name's state from the caller; only when they are zero is the
        // composer asked, recording 4 for changed or 2 for same. Bits 4-5 work the same way for
        // modifier, with 32 or 16.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(name) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // 18 means both arguments are known unchanged, so the body is skipped unless bit 0 forces
        // it.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            String letter = "?";
            if (name != null) {
                // Only the first letter or digit counts, and leading spaces or punctuation are
                // passed over, so " x1" shows X.
                for (int i = 0; i < name.length(); i++) {
                    if (Character.isLetterOrDigit(name.charAt(i))) {
                        letter = String.valueOf(name.charAt(i)).toUpperCase(Locale.ROOT);
                        break;
                    }
                }
            }
            // Masking with Integer.MAX_VALUE clears the sign bit, so a negative hash still gives
            // an index from 0 to 7, and a null name uses index 0. Example: a hash of -1 becomes
            // 2147483647, and 2147483647 % 8 is 7.
            long background = COLORS[((name == null ? 0 : name.hashCode()) & Integer.MAX_VALUE) % COLORS.length];
            Modifier boxModifier = ModifierOps.background(modifier, ColorKt.Color(background), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            CardKit.startNode(boxPolicy, boxModifier, composer);
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            Texts.text(letter, null, ColorKt.Color(4294967295L), null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getTitleMedium(), composer, 0, 0, 131002);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // scope is null when nothing read here can trigger a rerun. The restart lambda gets
            // the caller's original changed value, not dirty.
            scope.updateScope(new BadgeRestartWithModifier(name, modifier, changed, 1));
        }
    }
}
