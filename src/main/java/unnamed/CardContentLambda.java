/*
 * Lays out a card's column: the header with 16 padding, a spacer as tall as spacing, then the
 * actions in a full-width row aligned to the end. It opens a column and a row through CardKit and
 * closes both with endNode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The inside of CardKit.card (ColumnScope content): padded header, a gap, and the actions row.
 */
public final class CardContentLambda implements Function3 {
    public final Function2 header;
    public final Function2 actions;
    public final float spacing;

    public CardContentLambda(Function2 header, Function2 actions, float spacing) {
        this.header = header;
        this.actions = actions;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Opens the column node that the second endNode closes; the header, spacer and row are all
        // placed inside it.
        CardKit.startColumn(Modifiers.paddingMasked(Modifier.Companion, 16.0f, 16.0f, 0), composer);
        this.header.invoke(composer, 0);
        SpacerKt.Spacer(Sizes.height(Modifier.Companion, this.spacing), composer, 0);
        // Opens the row node that the first endNode closes, so actions are laid out inside it.
        CardKit.startRow(Arrangement.INSTANCE.getEnd(), SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), composer);
        this.actions.invoke(composer, 0);
        // Closes the row first, then the column; dropping or reordering either call would
        // unbalance the composer's node stack.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
