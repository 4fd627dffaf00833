/*
 * Draws an icon and a count label in one padded row, both in the same tint. The row is opened with
 * startNode and closed by endNode. The icon is 14 dp, and the text uses labelMedium from the local
 * typography. When the composer may skip, nothing is redrawn.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of UiComponents.themedIcon: the icon and the count in the tint, in one row. Counts of a
 * thousand or more are shortened with formatCount (1234 gives "1.2k", 2500000 gives "2.5M").
 */
public final class IconBadgeContent implements Function2 {
    public final ImageVector imageVector;
    public final long tint;
    public final int count;

    public IconBadgeContent(ImageVector imageVector, long tint, int count) {
        this.imageVector = imageVector;
        this.tint = tint;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            int count = this.count;
            // Thresholds are checked largest first: 999 stays "999", 1000 becomes formatCount(1.0)
            // plus "k", and 1500000 becomes formatCount(1.5) plus "M". Negative counts fall
            // through to the plain number.
            String label = count >= 1000000 ? UiComponents.formatCount(count / 1000000.0d) + "M"
                    : count >= 1000 ? UiComponents.formatCount(count / 1000.0d) + "k" : String.valueOf(count);
            // 8 dp horizontal and 3 dp vertical padding, with items 4 dp apart and centred
            // vertically.
            Modifier rowModifier = Modifiers.paddingXY(Modifier.Companion, 8.0f, 3.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.spacedBy(4.0f), Alignment.Companion.getCenterVertically(), composer, 54);
            CardKit.startNode(rowPolicy, rowModifier, composer);
            IconElement.icon(this.imageVector, null, Sizes.size(Modifier.Companion, 14.0f), this.tint, composer, 432, 0);
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            Texts.text(label, null, this.tint, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getLabelMedium(), composer, 0, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
