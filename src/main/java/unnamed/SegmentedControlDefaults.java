package unnamed;

public abstract class SegmentedControlDefaults {
    public static final float startPadding = DefaultThreshold.F;
    public static final float endPadding = DefaultThreshold.P;
    public static final float topPadding = DefaultThreshold.M;
    public static final float bottomPadding = DefaultThreshold.J;
    /**
     * Derived from two other defaults; for instance bottom 24 and start 16 would give 4.
     */
    public static final float halfGap = (SegmentedControlDefaults.bottomPadding - SegmentedControlDefaults.startPadding) / 2.0f;
    public static final PaddingValue zeroPadding = new PaddingValue(0);

    /**
     * Draws a padded toggle item with theme default colours; without onCheckedChange the item gets
     * no toggle behaviour.
     */
    public static final void ToggleSection(boolean checked, Predicate onCheckedChange, Modifier modifier, boolean enabled, ToggleColors toggleColors, Composer composer, int $dirty) {
        composer.Z(-263339167);
        int $dirty1;
        // Bits 1-2 describe checked; if the caller left them at 0, compare with the stored value
        // and record 4 for changed or 2 for unchanged.
        if (($dirty & 6) == 0) {
            $dirty1 = $dirty | (composer.g(checked) ? 4 : 2);
        } else {
            $dirty1 = $dirty;
        }
        // Same rule for onCheckedChange in bits 4-5, recording 32 or 16.
        if (($dirty & 0x30) == 0) {
            $dirty1 |= composer.h(onCheckedChange) ? 32 : 16;
        }
        // The remaining parameter slots get constant bits, so only checked and onCheckedChange are
        // compared with the composer.
        int $dirty2 = 0x180000 | (($dirty & 0x30000) == 0 ? 0x16d80 | $dirty1 : $dirty1 | 0x6d80);
        ToggleColors colors;
        Modifier resolvedModifier;
        // 0x92493 selects bit 0 and the low bit of each three-bit slot; 599186 is 0x92492, meaning
        // every slot reported unchanged with bit 0 clear.
        if (composer.O($dirty2 & 1, (0x92493 & $dirty2) != 599186)) {
            composer.T();
            Modifier base = EmptyModifier.a;
            int $dirty3;
            // With bit 0 of $dirty set and composer.y() false, the caller's modifier and colours
            // are kept; otherwise defaults are applied.
            if (($dirty & 1) != 0 && !composer.y()) {
                composer.R();
                $dirty3 = $dirty2 & ~0x70000;
                resolvedModifier = modifier;
                colors = toggleColors;
            } else {
                ThemeData theme = (ThemeData) composer.j(ThemeColors.a);
                colors = theme.i0;
                long surface = theme.p;
                // Default colours are built once per theme and stored on it, so later calls reuse
                // the same ToggleColors.
                if (colors == null) {
                    long base1 = ThemeColors.d(theme, DefaultThreshold.E);
                    long base2 = ThemeColors.d(theme, DefaultThreshold.H);
                    long clear = ColorOps.f;
                    long base3 = ThemeColors.d(theme, DefaultThreshold.G);
                    long base4 = ThemeColors.d(theme, DefaultThreshold.O);
                    long base5 = ThemeColors.d(theme, DefaultThreshold.R);
                    long base6 = ThemeColors.d(theme, DefaultThreshold.N);
                    long base7 = ThemeColors.d(theme, DefaultThreshold.Q);
                    long raw1 = ThemeColors.d(theme, DefaultThreshold.q);
                    long blended1 = ColorMath.B(ColorOps.b(DefaultThreshold.r, raw1), surface);
                    long raw2 = ThemeColors.d(theme, DefaultThreshold.u);
                    float alpha = DefaultThreshold.v;
                    long blended2 = ColorMath.B(ColorOps.b(alpha, raw2), surface);
                    long raw3 = ThemeColors.d(theme, DefaultThreshold.s);
                    long blended3 = ColorMath.B(ColorOps.b(DefaultThreshold.t, raw3), surface);
                    long raw4 = ThemeColors.d(theme, DefaultThreshold.w);
                    long blended4 = ColorMath.B(ColorOps.b(DefaultThreshold.x, raw4), surface);
                    long blended5 = ColorMath.B(ColorOps.b(alpha, ThemeColors.d(theme, DefaultThreshold.A)), surface);
                    long blended6 = ColorMath.B(ColorOps.b(alpha, ThemeColors.d(theme, DefaultThreshold.B)), surface);
                    long raw5 = ThemeColors.d(theme, DefaultThreshold.y);
                    long blended7 = ColorMath.B(ColorOps.b(DefaultThreshold.z, raw5), surface);
                    // Positions 9 to 16 combine a theme colour with the surface colour; ColorOps.f
                    // fills positions 3 and 11.
                    colors = theme.i0 = new ToggleColors(base1, base2, clear, base3, base4, base5, base6, base7, blended1, blended2, clear, blended3, blended4, blended5, blended6, blended7);
                }
                // On the default path, enabled is forced to true and the modifier becomes
                // EmptyModifier.a.
                $dirty3 = $dirty2 & ~0x70000;
                resolvedModifier = base;
                enabled = true;
            }
            composer.q();
            composer.X(1768604058);
            // The StateSink is created only when the slot is empty and then reused, so ToggleItem
            // gets the same instance on every recomposition.
            Object remembered = composer.L();
            if (remembered == Composition.Empty) {
                remembered = new StateSink();
                composer.i0(remembered);
            }
            StateSink interactionSource = (StateSink) remembered;
            composer.p(false);
            // Without a callback, base stays EmptyModifier.a and no toggleable modifier is added.
            if (onCheckedChange != null) {
                ContentColor defaultColor = AnimationDefaults.a;
                base = Toggleables.Q(checked, interactionSource, enabled, new IntHolder(2), onCheckedChange);
            }
            // Order matters: caller modifier, then toggle behaviour, then size, then padding.
            Modifier sized = SizeConstraints.n(resolvedModifier.f(base));
            float top = SegmentedControlDefaults.topPadding;
            float bottom = SegmentedControlDefaults.bottomPadding;
            // topPadding and bottomPadding are passed twice each, in that order.
            Modifier padded = sized.f(new SizeElement(top, bottom, top, bottom, false));
            LayoutFactory shape = LayoutFactories.a(DefaultThreshold.C, composer);
            // Shifting by 3 moves checked from bits 1-3 into ToggleItem's second slot, masked by
            // 0x70.
            int $changed = $dirty3 << 3;
            ToggleItem(padded, checked, enabled, colors, interactionSource, shape, composer, $dirty3 >> 6 & 0x380 | $changed & 0x70 | $changed & 0xe000);
        } else {
            composer.R();
            resolvedModifier = modifier;
            colors = toggleColors;
        }
        // When the composer returns a scope, it keeps a ToggleSectionLambda built from the
        // resolved values and the original $dirty.
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new ToggleSectionLambda(checked, onCheckedChange, resolvedModifier, enabled, colors, $dirty, 1);
        }
    }

    /**
     * Draws a bordered outer box that holds an inner thumb box; every colour is chosen by enabled
     * first, then checked.
     */
    public static final void ToggleItem(Modifier modifier, boolean checked, boolean enabled, ToggleColors toggleColors, InteractionSource interactionSource, LayoutFactory shape, Composer composer, int $dirty) {
        int $dirty2;
        composer.Z(-670917213);
        if (($dirty & 6) == 0) {
            $dirty2 = (composer.f(modifier) ? 4 : 2) | $dirty;
        } else {
            $dirty2 = $dirty;
        }
        if (($dirty & 48) == 0) {
            $dirty2 |= composer.g(checked) ? 32 : 16;
        }
        if (($dirty & 384) == 0) {
            $dirty2 |= composer.g(enabled) ? 256 : 128;
        }
        if (($dirty & 3072) == 0) {
            $dirty2 |= composer.f(toggleColors) ? 2048 : 1024;
        }
        if (($dirty & 24576) == 0) {
            $dirty2 |= composer.h(null) ? 16384 : 8192;
        }
        if (($dirty & 196608) == 0) {
            $dirty2 |= composer.f(interactionSource) ? 131072 : 65536;
        }
        if (($dirty & 1572864) == 0) {
            $dirty2 |= composer.f(shape) ? 1048576 : 524288;
        }
        if (composer.O($dirty2 & 1, (0x92493 & $dirty2) != 599186)) {
            // For example, disabled and unchecked selects toggleColors.n.
            long backgroundColor = enabled ? checked ? toggleColors.b : toggleColors.f : checked ? toggleColors.j : toggleColors.n;
            long thumbColor;
            if (enabled) {
                if (checked) {
                    thumbColor = toggleColors.a;
                } else {
                    thumbColor = toggleColors.e;
                }
            } else {
                if (checked) {
                    thumbColor = toggleColors.i;
                } else {
                    thumbColor = toggleColors.m;
                }
            }
            LayoutFactory borderShape = LayoutFactories.a(DefaultThreshold.L, composer);
            float borderWidth = DefaultThreshold.K;
            long borderColor;
            if (enabled) {
                borderColor = checked ? toggleColors.c : toggleColors.g;
            } else {
                borderColor = checked ? toggleColors.k : toggleColors.o;
            }
            ColorBrush brush = new ColorBrush(borderColor);
            Modifier outer = Equality.q(modifier.f(new BorderSpec(borderWidth, brush, borderShape)), backgroundColor, borderShape);
            MeasurePolicy outerPolicy = BoxLayout.d(Arrangement.f, false);
            int outerHash = ColorMath.J(composer);
            LocalMap outerLocals = composer.l();
            Modifier outerMaterialized = Materializer.K(composer, outer);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeOps.b;
            composer.b0();
            // When composer.S is set, a new node is created from factory; otherwise the existing
            // node is reused and only updated below.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            ComposeNode setPolicy = UiNodeOps.f;
            Updater.F(setPolicy, composer, outerPolicy);
            ComposeNode setLocals = UiNodeOps.e;
            Updater.F(setLocals, composer, outerLocals);
            ComposeNode setHash = UiNodeOps.g;
            // The hash is written only when a node is being inserted or the stored value differs.
            if (composer.S || !Equality.o(composer.L(), Integer.valueOf(outerHash))) {
                ComposeHelpers.q(outerHash, composer, outerHash, setHash);
            }
            ComposeNode setModifier = UiNodeOps.d;
            Updater.F(setModifier, composer, outerMaterialized);
            Modifier aligned = RowHelpers.a.a(Arrangement.i);
            Modifier clickable = aligned.f(new ClickableModifier(interactionSource, checked, SuspendUtil.L(MotionScheme.FastSpatial, composer)));
            // The corner radius is half of DefaultThreshold.I; for instance 20 gives 10.
            CornerSize corner = CornerFactory.a(false, DefaultThreshold.I / 2.0f, 4);
            Modifier clipped = ClipHelpers.a(clickable, interactionSource, corner);
            Modifier inner = Equality.q(clipped, thumbColor, shape);
            MeasurePolicy innerPolicy = BoxLayout.d(Arrangement.j, false);
            int innerHash = ColorMath.J(composer);
            LocalMap innerLocals = composer.l();
            Modifier innerMaterialized = Materializer.K(composer, inner);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            // The inner box applies the same updaters in the same order as the outer box.
            Updater.F(setPolicy, composer, innerPolicy);
            Updater.F(setLocals, composer, innerLocals);
            if (composer.S || !Equality.o(composer.L(), Integer.valueOf(innerHash))) {
                ComposeHelpers.q(innerHash, composer, innerHash, setHash);
            }
            Updater.F(setModifier, composer, innerMaterialized);
            // Closes the empty group just opened, then the inner and outer nodes, in reverse order
            // of opening.
            composer.X(1236071411);
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new ToggleItemLambda(modifier, checked, enabled, toggleColors, interactionSource, shape, $dirty);
        }
    }
}
