package unnamed;

public abstract class TextMetrics {
    public static final String measureWord = InstallManagerText.e0("H", 10);

    // Packs the measured width into the upper and the height into the lower 32 bits.
    public static final long measureTextWidth(TextMetricsInput input, TextStyle style, FontResolver resolver, String text, int maxLines) {
        TextLayoutResult measureText = SuspendUtil.e(text, input, Constraints.b(0, 0, 0, 0, 15), style, resolver, maxLines, 64);
        // Masking keeps a negative height from filling the upper 32 bits with ones.
        return (long) IntUtils.n(measureText.a.a()) << 32 | IntUtils.n(measureText.b()) & 0xffffffffL;
    }

    /**
     * Measures measureWord on one line; a width of 40 and height of 16 give 40L << 32 | 16.
     */
    public static long measureDefaultWidth(TextMetricsInput input, TextStyle style, FontResolver resolver) {
        return measureTextWidth(input, style, resolver, measureWord, 1);
    }
}
