/*
 * Builds the app's Material 3 card and emits the layout nodes for hand-inlined Column and Row
 * calls. card fills in defaults from its bit mask, then hands header, actions and spacing to
 * CardContentLambda, which Card runs as its content. startColumn and startRow only build a measure
 * policy for startNode, which creates or reuses a ComposeUiNode and sets its policy, locals, key
 * hash and modifier. Every start must be matched by composer.endNode() after the children are
 * composed, or the node tree gets out of step.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's card with a header and a row of actions under it, and the layout node that an
 * inlined Column, Row or Box emits (startNode; startColumn and startRow for the dialog pieces).
 */
public final class CardKit {
    /**
     * Card(header, modifier, actions, shape, spacing, border, colors): the header on top, then
     * spacing (default 8), then the actions at the end of a row. Default bits: 2 modifier (full
     * width), 8 shape (CardDefaults.shape), 16 spacing, 32 border (none).
     */
    public static final void card(Function2 header, Modifier modifier, Function2 actions, Shape shape, float spacing, BorderStroke border, CardColors colors, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1392610394);
        // A set bit replaces whatever the caller passed in that slot: for example defaults = 2 |
        // 16 = 18 gives a full-width modifier and 8 spacing but keeps the passed shape and border.
        // Bits 1, 4 and 64 are never read, so header, actions and colors are always used as
        // passed.
        if ((defaults & 2) != 0) {
            modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
        }
        if ((defaults & 8) != 0) {
            shape = CardDefaults.INSTANCE.getShape(composer, 6);
        }
        if ((defaults & 16) != 0) {
            spacing = 8.0f;
        }
        if ((defaults & 32) != 0) {
            border = null;
        }
        // The elevation is the default one (bit 8 of Card's default mask).
        CardKt.Card(modifier, shape, colors, null, border, (Function3) ComposableLambdaKt.rememberComposableLambda(-1902517212, true, new CardContentLambda(header, actions, spacing), composer, 54), composer, 196608, 8);
        composer.endReplaceGroup();
    }

    /** Starts a Column node (arrangement Top, alignment Start); the caller ends it with endNode(). */
    public static final void startColumn(Modifier modifier, Composer composer) {
        // Flags 0 leave both arguments uncertain, so the policy compares them itself.
        startNode(ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0), modifier, composer);
    }

    /** Starts a Row node with the given arrangement, centred vertically; ended with endNode(). */
    public static final void startRow(Arrangement.Horizontal arrangement, Modifier modifier, Composer composer) {
        // 48 puts 3 in the second parameter's slot, marking the centre-vertical alignment as
        // static.
        startNode(RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composer, 48), modifier, composer);
    }

    /** What an inlined Column, Row or Box does before its children: emit the layout node. */
    public static final void startNode(MeasurePolicy policy, Modifier modifier, Composer composer) {
        // These are read before startReusableNode, so they come from the enclosing position in the
        // composition; materializeModifier expands any composed modifier elements against the
        // current locals.
        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        // When inserting new content, a fresh node is built with ComposeUiNode's constructor;
        // otherwise the node already in this slot is reused and the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        UiKit.set((Function2) ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
        UiKit.set((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
        NodeHelpers.applyKeyHash(hash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        // The materialized modifier is set, not the raw one, so composed elements are already
        // expanded when the node sees them.
        UiKit.set((Function2) ComposeUiNode.Companion.getSetModifier(), composer, materialized);
    }
}
