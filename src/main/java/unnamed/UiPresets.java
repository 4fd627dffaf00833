package unnamed;

import java.util.Map;

/**
 * Presets for transitions and section builders; each tween comes from AnimationSpecs.M(0.0f,
 * 400.0f, ...), with a null colour and last argument 5 where no colour is given.
 */
public abstract class UiPresets {
    public static ShowTransition buildTopBar() {
        Map defaults = ColorDefaults.a;
        // Uses the same arguments as rippleTween in the static block.
        ValueListener tween = AnimationSpecs.M(0.0f, 400.0f, new ColorValue(0x100000001L), 1);
        Alignment alignment = Arrangement.t;
        Placement placement = alignment.equals(Arrangement.r) ? Arrangement.i : alignment.equals(alignment) ? Arrangement.k : Arrangement.j;
        Padding padding = new Padding(1, 21);
        return new ShowTransition(new StyleConfig(null, new LayoutSpec(
                placement,
                padding,
                tween
        ), null, null, 123));
    }

    public static ShowTransition buildSurfaceSection(AnimationSpec tween, int flags) {
        AnimationSpec spec = tween;
        // When bit 0 of flags is set, the default tween replaces the passed one and the argument
        // is ignored.
        if ((flags & 1) != 0) {
            spec = AnimationSpecs.M(0.0f, 400.0f, null, 5);
        }
        return new ShowTransition(new StyleConfig(new SpecWrapper(spec), null, null, null, 126));
    }

    public static SectionBuilder buildSectionHeader(TweenProvider provider, int flags) {
        AnimationSpec spec = provider;
        if ((flags & 1) != 0) {
            spec = AnimationSpecs.M(0.0f, 400.0f, null, 5);
        }
        return new SectionBuilder(new StyleConfig(new SpecWrapper(spec), null, null, null, 126));
    }

    public static ShowTransition buildPaddedBox(TweenProvider provider, float elevation, int flags) {
        AnimationSpec spec = provider;
        if ((flags & 1) != 0) {
            spec = AnimationSpecs.M(0.0f, 400.0f, null, 5);
        }
        // The origin is always Origins.b, whichever tween the caller supplies.
        long origin = Origins.b;
        return new ShowTransition(new StyleConfig(null, null, new ShadowSpec(elevation, origin, spec), null, 119));
    }

    public static SectionBuilder buildSpacer() {
        ValueListener tween = AnimationSpecs.M(0.0f, 400.0f, null, 5);
        long origin = Origins.b;
        // Fixed elevation of 0.8f; otherwise like buildPaddedBox called with flag bit 0 set.
        return new SectionBuilder(new StyleConfig(null, null, new ShadowSpec(0.8f, origin,
                tween), null, 119));
    }

    static {
        Anchor first = Anchor.D;
        Anchor second = Anchor.E;
        splitColors = new PairSpec(first, second);
        tweenSpec = AnimationSpecs.M(0.0f, 400.0f, null, 5);
        AnimationSpecs.M(0.0f, 400.0f, null, 5);
        Map defaults = ColorDefaults.a;
        shadowTween = AnimationSpecs.M(0.0f, 400.0f, new SolidColor(0x100000001L), 1);
        rippleTween = AnimationSpecs.M(0.0f, 400.0f, new ColorValue(0x100000001L), 1);
    }

    public static final PairSpec splitColors;

    public static final ValueListener tweenSpec;

    public static final ValueListener shadowTween;

    public static final ValueListener rippleTween;
}
