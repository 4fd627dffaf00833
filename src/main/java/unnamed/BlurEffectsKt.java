package unnamed;

public abstract class BlurEffectsKt {

    /**
     * Evaluates to about 20.71 (50 / 2.4142137); blurBackdrop passes it with 25.0f to
     * SizeModifiers.size.
     */
    public static final float blurSigma = 25.0f * 2.0f / 2.4142137f;

    public static final void blurredBox(BoundsState bounds, ViewModifier shape, long cornerRadius, ComposeContext composer, int flags) {
        ViewModifier shapeWrapper;

        composer.startGroup(1776202187);
        // Each parameter gets its own bit group: 4 or 2 for bounds changed or unchanged, 32 or 16
        // for shape, and 128 for cornerRadius.
        int dirtyFlags = flags | (composer.changed(bounds) ? 4 : 2) | (composer.changed(shape) ? 32 : 16) | 128;
        boolean shouldComposeSection = composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 147) != 146);
        if (shouldComposeSection) {
            composer.startDefaults();
            boolean composedSection = (flags & 1) != 0 && !composer.defaultsInvalid();
            if (composedSection) {
                composer.skipToGroupEnd();
                // -897 clears bits 7 to 9, the cornerRadius group, in both branches.
                dirtyFlags &= -897;
            } else {
                dirtyFlags &= -897;
                // When defaults run, the caller's cornerRadius is discarded and replaced with this
                // constant.
                cornerRadius = 9205357640488583168L;
            }
            composer.endDefaults();
            // Despite the name, this tests the bounds bit group, where 4 means bounds changed.
            boolean shapeChanged = (dirtyFlags & 14) == 4;
            Object shapeCacheKey = composer.rememberedValue();
            // The callback is rebuilt on the first pass or when bounds change, so it never holds
            // stale bounds.
            if (shapeChanged || shapeCacheKey == Sentinels.empty) {
                shapeCacheKey = new IndexedCallback(3, bounds);
                composer.updateRememberedValue(shapeCacheKey);
            }
            shapeWrapper = ModifierProperties.attach(shape, false, (UnaryFunction) shapeCacheKey);
            long finalCornerRadius = cornerRadius;

            int laneIndex = (dirtyFlags & 14) | 432;
            DefaultThreshold.show(bounds, SectionStyles.standard, CoroutineLauncher.createBody(-1653527038, new BlurredContent(finalCornerRadius, shapeWrapper), composer), composer, laneIndex);

        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endGroup();
        if (scope != null) {
            // The restart block captures the arguments so this group can recompose on its own.
            scope.block = new BlurredBoxRestart(bounds, shape, cornerRadius, flags);
        }
    }

    public static final void blurBackdrop(int flags, int defaultsMask, ComposeContext composer, ViewModifier shape) {
        composer.startGroup(694251107);
        // Bit 0 of defaultsMask means shape was omitted; it is then marked as handled and replaced
        // below.
        boolean shapeUsed = (defaultsMask & 1) != 0;
        int dirtyFlags;
        if (shapeUsed) {
            dirtyFlags = flags | 6;
        } else {
            dirtyFlags = (composer.changed(shape) ? 4 : 2) | flags;
        }
        boolean shouldComposeSection = composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 3) != 2);
        if (shouldComposeSection) {
            if (shapeUsed) {
                shape = DefaultModifier.instance;
            }
            ViewModifier blurredShape = SizeModifiers.size(shape, blurSigma, 25.0f);
            ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.current);
            BackdropDrawer backdropConfig = new BackdropDrawer(0, theme.color);
            ViewModifier backdrop = SharedUtils.withDrawing(blurredShape, backdropConfig);
            LayoutPrimitives.box(composer, backdrop);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endGroup();
        if (scope != null) {
            scope.block = new BlurBackdropRestart(shape, flags, defaultsMask);
        }
    }
}
