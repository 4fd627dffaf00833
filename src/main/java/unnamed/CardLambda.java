/*
 * Draws a status card body, and also restarts that card on recomposition, from one class chosen by
 * restart. For content, it lays out a padded column holding a row with the style's icon beside a
 * weighted column of the title and summary slots, then a 12 dp gap and the content slot. Nodes
 * opened with CardKit.startNode are closed in reverse with composer.endNode(): text column, then
 * row, then the outer column. The restart form calls UiComponents.statusCard again with the saved
 * arguments and changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * UiComponents.statusCard: the four-argument constructor is the card content, the five-argument
 * one the restart action. The content is a title row (the style's icon beside the title and the
 * summary) above the content slot.
 */
public final class CardLambda implements Function2 {
    public final StatusStyle style;
    public final Function2 title;
    public final Function2 summary;
    public final Function2 content;
    public final int changed;
    public final boolean restart;

    /**
     * The slots arrive as content, summary, title, the reverse of the five-argument form; each
     * goes into its matching field, so callers must keep this order.
     */
    public CardLambda(StatusStyle style, Function2 content, Function2 summary, Function2 title) {
        this.style = style;
        this.title = title;
        this.summary = summary;
        this.content = content;
        // changed is read only by the restart form, so the content form leaves it at 0.
        this.changed = 0;
        this.restart = false;
    }

    public CardLambda(StatusStyle style, Function2 title, Function2 summary, Function2 content, int changed) {
        this.style = style;
        this.title = title;
        this.summary = summary;
        this.content = content;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (this.restart) {
            // updateChangedFlags(changed | 1) sets the force bit, so the restarted statusCard runs
            // its body even if its arguments look unchanged; the runtime's changedArg is not used
            // on this path.
            UiComponents.statusCard(this.style, this.title, this.summary, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        int flags = ((Integer) changedArg).intValue();
        // The body runs unless bits 0-1 equal 2 (nothing changed) and bit 0 does not force a run.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            CardKit.startNode(columnPolicy, Modifiers.padding(Modifier.Companion, 16.0f), composer);

            // Title row: the style's icon, then title and summary stacked in the remaining width
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.spacedBy(12.0f), Alignment.Companion.getCenterVertically(), composer, 54);
            CardKit.startNode(rowPolicy, Modifier.Companion, composer);
            ImageVector icon;
            long tint;
            // Each branch has its own replace group key, so when the style changes between
            // recompositions the other branch's slots are replaced rather than reused. Any style
            // other than WARNING and ERROR gets the info icon tinted with the scheme's primary
            // colour.
            switch (this.style) {
                case WARNING:
                    composer.startReplaceGroup(-1507716530);
                    icon = WarningKt.getWarning(Icons.Outlined.INSTANCE);
                    tint = UiComponents.warningColor(composer);
                    composer.endReplaceGroup();
                    break;
                case ERROR:
                    composer.startReplaceGroup(-1507713106);
                    icon = WarningKt.getWarning(Icons.Outlined.INSTANCE);
                    tint = UiComponents.secondaryColor(composer);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-1507709651);
                    icon = InfoKt.getInfo(Icons.Outlined.INSTANCE);
                    tint = ColorSchemes.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    composer.endReplaceGroup();
                    break;
            }
            // 432 = 48 | 384 marks the null description and the 22 dp size modifier as static; the
            // final 0 means no argument takes its default.
            IconElement.icon(icon, null, Sizes.size(Modifier.Companion, 22.0f), tint, composer, 432, 0);
            // Flag 6 marks the 2 dp arrangement as static.
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(SpacedArrangement.spacedBy(2.0f), Alignment.Companion.getStart(), composer, 6);
            // weight(1, fill = true) gives the text column all width left after the 22 dp icon and
            // the 12 dp spacing, so title and summary are measured against that remaining width.
            CardKit.startNode(textPolicy, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer);
            // The slots get changed flags of 0, so each one compares its own inputs before
            // deciding to skip.
            this.title.invoke(composer, 0);
            this.summary.invoke(composer, 0);
            // Closes the text column, then the title row.
            composer.endNode();
            composer.endNode();

            // Separates the title row from the content slot, which is composed straight into the
            // outer column.
            SpacerKt.Spacer(Sizes.height(Modifier.Companion, 12.0f), composer, 0);
            this.content.invoke(composer, 0);
            // Closes the outer padded column opened before the title row.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
