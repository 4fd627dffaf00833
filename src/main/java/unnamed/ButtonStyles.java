package unnamed;

// Layout defaults and composables for buttons.
public abstract class ButtonStyles {
    public static final PaddingValues DefaultContentPadding;

    // Composition local holding the renderer used by ButtonContainer.
    public static final ButtonColors buttonColors;

    public static final PaddingValues LargePadding;

    public static final PaddingValues SmallPadding;

    static {
        // Default content padding is 24 on every side.
        DefaultContentPadding = new PaddingValues(24.0f, 24.0f, 24.0f, 24.0f);
        Helpers.all(16.0f);
        SmallPadding = Helpers.all(16.0f);
        LargePadding = Helpers.all(24.0f);

        buttonColors = new ButtonColors(new IntSource(1));
    }

    /**
     * Each argument writes one of two flags into its own slot of the changed mask, the larger one
     * when the composer reports it changed.
     */
    public static final void Button(ComposableFunction content, Modifier modifier, SuspendFunction2 onClick, SuspendFunction2 onLongClick, LayoutFactory shape, long backgroundColor, long contentColor, long elevation, long disabledBackgroundColor, long disabledContentColor, Composer composer, int changed) {
        composer.startReplaceableGroup(1378716401);
        int rememberedChanged = changed | 0x30 | (composer.changed(null) ? 256 : 128) | (composer.changed(onClick) ? 2048 : 1024) | (composer.changed(onLongClick) ? 16384 : 8192) | (composer.changedInstance(shape) ? 131072 : 65536) | (composer.changed(backgroundColor) ? 1048576 : 524288) | (composer.changed(0.0f) ? 8388608 : 4194304) | (composer.changed(contentColor) ? 67108864 : 33554432) | (composer.changed(elevation) ? 536870912 : 268435456);
        int i = composer.changed(disabledBackgroundColor) ? 4 : 2;
        int i2 = (composer.changed(disabledContentColor) ? 32 : 16) | i;
        // The body runs unless shouldExecute allows skipping. When skipped, skipToGroupEnd keeps
        // the previous output.
        if (composer.shouldExecute(rememberedChanged & 1, (0x12492493 & rememberedChanged) != 306783378 || (i2 & 19) != 18)) {
            ClickableNeverImpl clickableArgs = new ClickableNeverImpl(onClick, onLongClick, elevation, disabledBackgroundColor, disabledContentColor, contentColor, content);
            ComposableFunction composableLambda = CoroutineLauncher.composableLambda(-652798794, clickableArgs, composer);
            int shifted = rememberedChanged >> 12;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Flags passed to surface are rebuilt by shifting this call's slots to surface's
            // parameter positions.
            SurfaceFactory.surface(modifierCompanion, shape, backgroundColor, 0L, 0.0f, 0.0f, null, composableLambda, composer, shifted & 0x380 | (shifted & 0x70 | 0xc00006) | rememberedChanged >> 9 & 0xe000, 104);
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope can recompose later. The block re-invokes with the same arguments and
        // the caller's original changed flags.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ButtonBlock(content, modifier, onClick, onLongClick, shape, backgroundColor, contentColor, elevation, disabledBackgroundColor, disabledContentColor, changed);
        }
    }

    public static final void TextButton(ComposableFunction content, Composer composer, int changed) {
        composer.startReplaceableGroup(-917637668);
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            Object rememberedValue = composer.rememberedValue();
            // The first composition stores ValueHolder(10), and later compositions reuse the
            // remembered instance.
            if (rememberedValue == Markers.EMPTY) {
                rememberedValue = new ValueHolder(10);
                composer.updateRememberedValue(rememberedValue);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) rememberedValue;
            int compositeKeyHash = Helpers.compositeKeyHash(composer);
            Density density = composer.currentDensity();
            Modifier modifier = ResultWrapper.remember(composer, ModifierCompanion.INSTANCE);
            LayoutNode.Companion.getClass();
            ComposeConstructor composeConstructor = NodeSetters.constructor;
            composer.startNode();
            // A node is created only while inserting. Recomposition reuses the existing node.
            if (composer.inserting) {
                composer.createNode(composeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.state, composer, layoutPolicy);
            Updater.set(NodeSetters.density, composer, density);
            CompositeKeySetter compositeKeySetter = NodeSetters.compositeKeyHash;
            // The composite key is written only on insert or when it differs from the remembered
            // value.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerUtils.setCompositeKey(compositeKeyHash, composer, compositeKeyHash, compositeKeySetter);
            }
            Updater.set(NodeSetters.modifier, composer, modifier);
            // Children must be emitted between startNode and endNode so they attach to this node.
            content.invoke(composer, 6);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentBlock(content, changed, 0);
        }
    }

    public static final void ButtonWithLabel(Supplier label, ComposableFunction content, Modifier modifier, SuspendFunction2 onClick, SuspendFunction2 argsProvider, SuspendFunction2 handleResult, LayoutFactory shape, long backgroundColor, long contentColor, long elevation, long disabledBackgroundColor, ButtonStyle style, Composer composer, int changed, int changed1) {
        composer.startReplaceableGroup(-867616355);
        int rememberedChanged;
        // Slots already set in changed are trusted. The composer is queried only for parameters
        // whose slot is empty.
        if ((changed & 6) == 0) {
            rememberedChanged = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            rememberedChanged = changed;
        }
        if ((changed & 48) == 0) {
            rememberedChanged |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            rememberedChanged |= composer.changedInstance(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            rememberedChanged |= composer.changed(onClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            rememberedChanged |= composer.changed(null) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            rememberedChanged |= composer.changed(argsProvider) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            rememberedChanged |= composer.changed(handleResult) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            rememberedChanged |= composer.changedInstance(shape) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            rememberedChanged |= composer.changed(backgroundColor) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            rememberedChanged |= composer.changed(contentColor) ? 536870912 : 268435456;
        }
        int rememberedChanged1;
        if ((changed1 & 6) == 0) {
            rememberedChanged1 = changed1 | (composer.changed(elevation) ? 4 : 2);
        } else {
            rememberedChanged1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            rememberedChanged1 |= composer.changed(disabledBackgroundColor) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            rememberedChanged1 |= composer.changed(0.0f) ? 256 : 128;
        }
        // The parameters do not fit in one int, so the remaining slots continue in changed1.
        int rememberedChanged2 = (changed1 & 3072) == 0 ? rememberedChanged1 | (composer.changedInstance(style) ? 2048 : 1024) : rememberedChanged1;
        // Both masks must allow skipping for the body to be skipped.
        if (composer.shouldExecute(rememberedChanged & 1, (rememberedChanged & 0x12492493) != 306783378 || (rememberedChanged2 & 1171) != 1170)) {
            LabeledButtonContent labeledContent = new LabeledButtonContent(argsProvider, handleResult, shape, backgroundColor, contentColor, elevation, disabledBackgroundColor, onClick, content);
            ComposableFunction composableLambda = CoroutineLauncher.composableLambda(527420759, labeledContent, composer);
            // The flags for ButtonContainer are taken from this call's slots and shifted to that
            // function's parameter positions.
            ButtonContainer(label, modifier, style, composableLambda, composer, rememberedChanged & 14 | 3072 | rememberedChanged >> 3 & 112 | rememberedChanged2 >> 3 & 896);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart passes both original masks so skipped-slot information is recomputed the
            // same way.
            endRestartGroup.block = new ButtonWithLabelBlock(label, content, modifier, onClick, argsProvider, handleResult, shape, backgroundColor, contentColor, elevation, disabledBackgroundColor, style, changed, changed1, 0);
        }
    }

    public static final void ButtonContainer(Supplier label, Modifier modifier, ButtonStyle style, ComposableFunction content, Composer composer, int changed) {
        composer.startReplaceableGroup(24925658);
        int i = changed;
        // Same slot rule as above: only parameters not already flagged by the caller are checked.
        if ((changed & 6) == 0) {
            i = (composer.changed(label) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changedInstance(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer.changedInstance(style) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composer.changed(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i & 1, (i & 1171) != 1170)) {
            // The renderer comes from the buttonColors composition local. Fields are filled as
            // named: content receives the modifier and onClick receives the composable content.
            ProvideCommonPreferences buttonRenderer = (ProvideCommonPreferences) composer.consume(ButtonStyles.buttonColors);
            SourceImpl source = new SourceImpl();
            source.label = label;
            source.content = modifier;
            source.style = style;
            source.onClick = content;
            buttonRenderer.render(source, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ButtonContainerBlock(label, modifier, style, content, changed, 0);
        }
    }
}
