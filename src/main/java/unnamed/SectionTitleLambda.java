/*
 * Draws a section-title row or re-enters UiComponents.sectionTitle, chosen by which constructor
 * built it. The two-argument form lays out a padded Row with 12-dp spacing: the text in bodyMedium
 * takes the leftover width, then the action composable follows if one was given. The
 * three-argument form ignores invoke's second argument and calls sectionTitle again with its
 * stored flags.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * UiComponents.sectionTitle: with two arguments the banner content (the text, then the action
 * when there is one), with three the restart action.
 */
public final class SectionTitleLambda implements Function2 {
    public final String text;
    public final Function2 action;
    public final int changed;
    /**
     * Picks the invoke path; only the three-argument constructor sets it.
     */
    public final boolean restart;

    public SectionTitleLambda(String text, Function2 action) {
        this.text = text;
        this.action = action;
        this.changed = 0;
        this.restart = false;
    }

    public SectionTitleLambda(String text, Function2 action, int changed) {
        this.text = text;
        this.action = action;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (this.restart) {
            UiComponents.sectionTitle(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        int flags = ((Integer) changedArg).intValue();
        // (flags & 3) != 2 tells the composer whether to run. Flags of 2 (binary 10) make it
        // false, so the composer may skip to the group end. Flags of 0 or 3 make it true.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier rowModifier = Modifiers.paddingXY(Modifier.Companion, 16.0f, 12.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.spacedBy(12.0f), Alignment.Companion.getCenterVertically(), composer, 54);
            CardKit.startNode(rowPolicy, rowModifier, composer);
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            Texts.text(this.text, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodyMedium(), composer, 0, 0, 131068);
            Function2 action = this.action;
            if (action != null) {
                // Distinct group keys for the two branches let the composer tell the with-action
                // and without-action layouts apart when action switches between null and non-null.
                composer.startReplaceGroup(-1236541029);
                action.invoke(composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1236461212);
                composer.endReplaceGroup();
            }
            // Closes the Row node started above; start and end must pair or the composer's node
            // nesting goes out of step.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
