package unnamed;

/**
 * Captures every text argument so the composable can be called again with the same values.
 */
public final class GlyphRenderer implements Function2 {
    public final Function0 content;
    public final float alpha;
    public final Modifier modifier;
    public final LayoutFactory colorSpec;
    public final long startColor;
    public final long endColor;
    public final OverflowRule overflowRule;
    public final Density density;
    public final TextMetricsInput textStyle;
    public final int maxLines;
    public final int minLines;

    public GlyphRenderer(Function0 content, TextMetricsInput textStyle, float alpha, Modifier modifier, LayoutFactory colorSpec, long startColor, long endColor, OverflowRule overflowRule, Density density, int maxLines, int minLines) {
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
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Bit 0 is always set on maxLines, so 6 becomes 7 and 7 stays 7; arg2 serves only as a
        // null check.
        Updater.c(this.content, this.textStyle, this.alpha, this.modifier, this.colorSpec, this.startColor, this.endColor, this.overflowRule, this.density, composer, IntUtils.J(this.maxLines | 1), IntUtils.J(this.minLines));
        return Unit.a;
    }
}
