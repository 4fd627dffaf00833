/*
 * Re-runs a composable taking text and a modifier when Compose restarts its scope. variant chooses
 * between labelBadge and letterAvatar, which share this argument shape.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart action of a (text, modifier) composable: variant 0 is UiComponents.labelBadge, 1 LetterAvatars.letterAvatar. */
public final class BadgeRestartWithModifier implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int variant;

    public BadgeRestartWithModifier(String text, Modifier modifier, int changed, int variant) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // OR-ing in bit 0 makes the restarted call run instead of skipping; the stored flags go
        // through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Any variant other than 0 goes to letterAvatar.
        if (this.variant == 0) {
            UiComponents.labelBadge(this.text, this.modifier, (Composer) composer, flags);
        } else {
            LetterAvatars.letterAvatar(this.text, this.modifier, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
