/*
 * Captures the arguments of one floating button and replays them unchanged into
 * UiKit.floatingButton each time it is invoked as composable content with a Composer. The stored
 * maxLines and minLines values are passed on as the two changed-flag words, not as text limits.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GlyphRenderer implements Function2 {
    public final Function0 content;
    public final float alpha;
    public final Modifier modifier;
    public final Shape colorSpec;
    public final long startColor;
    public final long endColor;
    public final FloatingActionButtonElevation overflowRule;
    public final Function2 density;
    public final TextStyle textStyle;
    public final int maxLines;
    public final int minLines;

    /**
     * Stores each argument as given; nothing is checked until invoke hands the values to
     * UiKit.floatingButton.
     */
    public GlyphRenderer(Function0 content, TextStyle textStyle, float alpha, Modifier modifier, Shape colorSpec, long startColor, long endColor, FloatingActionButtonElevation overflowRule, Function2 density, int maxLines, int minLines) {
        this.content = content;
        this.textStyle = textStyle;
        this.alpha = alpha;
        this.modifier = modifier;
        this.colorSpec = colorSpec;
        this.startColor = startColor;
        this.endColor = endColor;
        this.overflowRule = overflowRule;
        this.density = density;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set on maxLines, so 6 becomes 7 and 7 stays 7; changedArg serves only as a
        // null check. The minimum height is the minimum width, and no interaction source is given.
        UiKit.floatingButton(this.content, this.textStyle, this.alpha, this.alpha, this.modifier, this.colorSpec, this.startColor, this.endColor, this.overflowRule, null, this.density, composer, RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1), RecomposeScopeImplKt.updateChangedFlags(this.minLines));
        return Unit.INSTANCE;
    }
}
