/*
 * Icon body for a favourite toggle. When flag is true it draws the filled heart labelled "Remove
 * from favourites" in UiComponents.secondaryColor. Otherwise it draws the outlined heart labelled
 * "Add to favourites" in the onSurfaceVariant of the local color scheme. Each branch opens its own
 * replace group, so a change of flag swaps groups and does not reuse the other branch's slots.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.outlined.FavoriteBorderKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon content of the module row's favourite button (variant 1): the heart, filled in the red of
 * UiComponents.secondaryColor when flag is set and outlined otherwise.
 */
public final class FlagLambda implements Function2 {
    public final int variant;
    public final boolean flag;

    public FlagLambda(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // The body runs unless the low two bits of the changed flags are 2, which marks the inputs
        // as unchanged, and the composer agrees to skip.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (this.flag) {
                composer.startReplaceGroup(1470410151);
                // Defaults mask 4 leaves the third parameter, the modifier, at its default, so the
                // null passed here is not used.
                IconElement.icon(FavoriteKt.getFavorite(Icons.Filled.INSTANCE), "Remove from favourites", null, UiComponents.secondaryColor(composer), composer, 48, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1470600524);
                long tint = ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                IconElement.icon(FavoriteBorderKt.getFavoriteBorder(Icons.Outlined.INSTANCE), "Add to favourites", null, tint, composer, 48, 4);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
