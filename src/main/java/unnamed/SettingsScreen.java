package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Two composable bodies share this class: kind 0 draws the module list screen and kind 1 draws the
 * settings screen. Most fields hold different types depending on which constructor ran. Each
 * render method casts the fields back to the types its own constructor stored, so running the
 * other body on the same instance would fail those casts.
 */
public final class SettingsScreen implements TriFunction {

    /**
     * Set only by the constructors: 0 by the module-list constructor and 1 by the settings
     * constructor. invoke sends every value other than 0 to the settings body.
     */
    public final int kind;

    /**
     * Holds a ModuleListMode for kind 0 and a ColumnScroll, the settings column's scroll state,
     * for kind 1.
     */
    public final Object viewModel;

    /**
     * Both kinds use this scope for the scroll-to-top click action.
     */
    public final TaskScope scrollState;

    /**
     * Both kinds store it. Kind 1 also compares it by instance to decide when to rebuild each
     * remembered setter and link action.
     */
    public final InstallManager settings;

    /**
     * Holds a ModuleQuery for kind 0 and the diagnostics Action for kind 1.
     */
    public final Object onBack;

    /**
     * Kind 0 passes it on to ModuleListContent. Kind 1 reads its value as the Boolean behind the
     * AMOLED switch.
     */
    public final ValueHolder amoledState;

    public final ValueHolder systemColorsState;

    public final ValueHolder themeState;

    /**
     * Kind 0 passes it on to ModuleListContent. Kind 1 wraps it in SetFlagAction with flag 0 for
     * the theme row.
     */
    public final ModuleSource themeCallback;

    public final ValueHolder autoTranslateState;

    /**
     * Kind 1 reads its value as a language code, where null means the device language.
     */
    public final ValueHolder languageState;

    /**
     * Holds a List for kind 0 and the language dialog source for kind 1.
     */
    public final Object languageCallback;

    /**
     * Kind 1 reads its value as an InstallerType and shows that type's label.
     */
    public final ValueHolder installerState;

    /**
     * Holds a ListScrollState for kind 0 and the installer dialog source for kind 1.
     */
    public final Object updateCallback;

    /**
     * The value type depends on the kind. Kind 0 reads it as a PendingDialog and hides the button
     * while that is non-null. Kind 1 reads it as an UpdateChannel for the channel row.
     */
    public final ValueHolder updateChannelState;

    /**
     * Holds the ArrayList of list items for kind 0 and the update channel dialog source for kind
     * 1.
     */
    public final Object concurrentCallback;

    /**
     * Holds a Map for kind 0. For kind 1 it is a holder whose value is the concurrent download
     * count.
     */
    public final Object concurrentDownloads;

    /**
     * Holds a UnaryCallback for kind 0 and the downloads dialog source for kind 1.
     */
    public final Object downloadCallback;

    /**
     * Holds a UnaryCallback for kind 0. For kind 1 it is the holder whose PendingDialog value
     * hides the scroll-to-top button while non-null.
     */
    public final Object scrollToTopState;

    /**
     * Builds the kind-0 body. Parameter names follow the field each value lands in, not its role
     * here. For example, the ModuleListMode arrives as viewModel and the ListScrollState as
     * updateCallback.
     */
    public SettingsScreen(
            ModuleListMode viewModel,
            ModuleQuery onBack,
            List languageCallback,
            ListScrollState updateCallback,
            ArrayList concurrentCallback,
            ModuleSource amoledState,
            ModuleSource systemColorsState,
            InstallManager settings,
            ModuleSource themeState,
            ModuleSource autoTranslateState,
            Map concurrentDownloads,
            ModuleSource languageState,
            ModuleSource installerState,
            ModuleSource themeCallback,
            UnaryCallback downloadCallback,
            UnaryCallback scrollToTopState,
            TaskScope scrollState,
            ModuleSource updateChannelState) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.languageCallback = languageCallback;
        this.updateCallback = updateCallback;
        this.concurrentCallback = concurrentCallback;
        this.amoledState = amoledState;
        this.systemColorsState = systemColorsState;
        this.settings = settings;
        this.themeState = themeState;
        this.autoTranslateState = autoTranslateState;
        this.concurrentDownloads = concurrentDownloads;
        this.languageState = languageState;
        this.installerState = installerState;
        this.themeCallback = themeCallback;
        this.downloadCallback = downloadCallback;
        this.scrollToTopState = scrollToTopState;
        this.scrollState = scrollState;
        this.updateChannelState = updateChannelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return renderContent(obj, obj2, obj3);
            default:
                return renderSettings(obj, obj2, obj3);
        }
    }

    /**
     * Emits a full-size column with a header surface above a weighted box that holds the lazy
     * list. The scroll-to-top button is then overlaid inside that box. obj is the inner padding,
     * obj2 the composer and obj3 the changed-flag Integer. The method always returns
     * UnitValue.INSTANCE.
     */
    private final Object renderContent(Object obj, Object obj2, Object obj3) {
        ModuleListMode mode = (ModuleListMode) this.viewModel;
        ModuleQuery query = (ModuleQuery) this.onBack;
        List list = (List) this.languageCallback;
        ListScrollState listState = (ListScrollState) this.updateCallback;
        ArrayList arrayList = (ArrayList) this.concurrentCallback;
        Map map = (Map) this.concurrentDownloads;
        UnaryCallback callback = (UnaryCallback) this.downloadCallback;
        UnaryCallback callback2 = (UnaryCallback) this.scrollToTopState;
        PaddingSpec innerPadding = (PaddingSpec) obj;
        UiComposer composer = (UiComposer) obj2;
        int changedFlags = (Integer) obj3;
        // Record whether the padding changed when the caller did not say so
        if ((changedFlags & 6) == 0) {
            // Bit value 4 means the padding differs from the last pass, and 2 means it is the
            // same. For example, flags 0 with unchanged padding become 2.
            changedFlags |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The second argument is false only when the bits under mask 0x13 equal exactly 18 (values
        // 2 and 16 set, value 1 clear). Flags 18 therefore allow a skip. Flags 20 (padding
        // changed) give 16 under the mask and force the body to run.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            UiModifier padded = Modifiers.padding(ModifierBase.root, innerPadding);
            FillModifier fillSize = Sizes.fillSize;
            UiModifier columnModifier = ModifierEffects.wrapInsets(padded.then(fillSize));
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(SettingsRows.topArrangement, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            // The key hash, locals and materialized modifier are all read before startNode opens
            // the node they are later written into.
            UiModifier materialized = ResultWrapper.materialize(composer, columnModifier);
            NodeConstructor constructor = NodeOps.constructor;
            // Every node opened here needs a matching composer.end(true). This method opens two
            // nodes, the column and then the box, and closes both at the end.
            composer.startNode();
            // While inserting, a fresh node is built from the constructor. Otherwise the node from
            // the previous pass is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            // Node properties are written in a fixed order: measure policy, locals, key hash,
            // defaults, then the modifier. The second node repeats this order through
            // NodeHelpers.applyKeyHash.
            UiKit.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            UiKit.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            UiKit.set(setKeyHash, composer, keyHashValue);
            NodeAction applyDefaults = NodeOps.applyDefaults;
            UiKit.run(composer, applyDefaults);
            NodeSetter setModifier = NodeOps.setModifier;
            UiKit.set(setModifier, composer, materialized);
            UiModifier fillWidth = Sizes.fillWidth;
            InstantParser.surface(Modifiers.paddingXY(fillWidth, 16.0F, 8.0F), 0.0F,
                    Lambdas.composable(-419468910, new HeaderContent(mode, query, list, 2), composer), composer, 390);
            // Weight 1 with fill true lets the box take the column height that is left after the
            // header.
            UiModifier weighted = fillWidth.then(new WeightModifier(1.0F, true));
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals2 = composer.currentLocals();
            UiModifier materialized2 = ResultWrapper.materialize(composer, weighted);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiKit.set(setMeasurePolicy, composer, boxPolicy);
            UiKit.set(setLocals, composer, locals2);
            NodeHelpers.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyDefaults);
            UiKit.set(setModifier, composer, materialized2);
            // The 120 bottom padding keeps the last list item reachable above the button, which is
            // offset 98 from the bottom.
            ContentPadding contentPadding = new ContentPadding(16.0F, 10.0F, 16.0F, 120.0F);
            SpacedArrangement arrangement = new SpacedArrangement(10.0F, new ErrorLogger(5));
            // These calls compare every input that ModuleListContent captures, and mode is
            // compared by its ordinal. The non-short-circuit | makes each comparison run on every
            // pass, so the sequence of changed calls stays the same whichever input moved.
            boolean changed = composer.changedInstance(arrayList) | composer.changedInt(mode.ordinal());
            ValueHolder amoled = this.amoledState;
            boolean changed1 = changed | composer.changed(amoled);
            ValueHolder systemColors = this.systemColorsState;
            boolean changed2 = changed1 | composer.changed(systemColors);
            InstallManager installManager = this.settings;
            boolean changed3 = changed2 | composer.changedInstance(installManager);
            ValueHolder theme = this.themeState;
            boolean changed4 = changed3 | composer.changed(theme);
            ValueHolder autoTranslate = this.autoTranslateState;
            boolean changed5 = changed4 | composer.changed(autoTranslate) | composer.changedInstance(map);
            ValueHolder language = this.languageState;
            boolean changed6 = changed5 | composer.changed(language);
            ValueHolder installer = this.installerState;
            boolean changed7 = changed6 | composer.changed(installer);
            ModuleSource themeSource = this.themeCallback;
            boolean changed8 = changed7 | composer.changed(themeSource) | composer.changed(callback) | composer.changed(callback2);
            Object listContent = composer.rememberedValue();
            EmptyMarker empty = Slots.empty;
            // The list content is rebuilt when any compared input changed, or on the first pass
            // when the slot still holds the empty marker.
            if (changed8 || listContent == empty) {
                listContent = new ModuleListContent(arrayList, mode, amoled, systemColors, installManager, map, callback,
                        callback2, theme, autoTranslate, language, installer, themeSource);
                composer.updateRememberedValue(listContent);
            }
            IntUtils.lazyColumn(fillSize, listState, contentPadding, arrangement, null, null, false, null,
                    (UnaryCallback) listContent, composer, 24582, 488);
            // Remembered with no keys, so the derived state is built only on the first pass and
            // reused after that.
            Object scrolledState = composer.rememberedValue();
            if (scrolledState == empty) {
                scrolledState = ResultChecks.derivedState(new ListScrollCondition(listState, 2));
                composer.updateRememberedValue(scrolledState);
            }
            ValueHolder scrolled = (ValueHolder) scrolledState;
            // The target alpha is 1 only while no PendingDialog is set and the list reports being
            // scrolled; otherwise it is 0. Opening a dialog therefore fades the button out.
            ValueHolder fabAlpha = Animations.animateFloat(
                    (PendingDialog) updateChannelState.getValue() == null && ((Boolean) scrolled.getValue()).booleanValue() ? 1.0F : 0.0F,
                    null, "scrollToTop", composer, 3072, 22);
            // Scroll-to-top button, shown while it is not fully faded out
            if (((Number) fabAlpha.getValue()).floatValue() > 0.01F) {
                // The shown and hidden branches use distinct group keys, and the hidden branch
                // still opens and closes an empty group. Once alpha drops to 0.01 or below, the
                // button leaves composition entirely.
                composer.startReplaceGroup(1594715927);
                TaskScope scope = this.scrollState;
                // The click action is rebuilt when the scope instance or listState changes.
                boolean scopeChanged = composer.changedInstance(scope) | composer.changed(listState);
                Object onClick = composer.rememberedValue();
                if (scopeChanged || onClick == empty) {
                    onClick = new ScopeLauncher(scope, listState, 1);
                    composer.updateRememberedValue(onClick);
                }
                Action action = (Action) onClick;
                Alignment2D bottomEnd = Alignments.bottomEnd;
                // align(bottomEnd) applies to the box because the box node is still open here. The
                // two end(true) calls after the button close the box and then the column.
                UiModifier aligned = BoxScopeImpl.instance.align(bottomEnd);
                boolean alphaChanged = composer.changed(fabAlpha);
                Object layer = composer.rememberedValue();
                if (alphaChanged || layer == empty) {
                    // AlphaLayer receives the animated holder itself, not a value read from it. It
                    // is rebuilt only when that holder changes.
                    layer = new AlphaLayer(fabAlpha, 1);
                    composer.updateRememberedValue(layer);
                }
                UiModifier fabModifier = Modifiers.paddingEdges(
                        ModifierEffects.wrapOverlay(ModifierOps.layer(aligned, (UnaryCallback) layer)), 0.0F, 0.0F, 16.0F, 98.0F, 3);
                LocalKey colorsKey = Themes.localColors;
                // The same theme colors local is read twice, first for the container color and
                // then for the content color.
                UiKit.floatingButton(action, fabModifier, null, ((Palette) composer.consume(colorsKey)).container,
                        ((Palette) composer.consume(colorsKey)).content, null, IconSet.moduleFabContent, composer, 12582912, 100);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1595709601);
                composer.end(false);
            }
            // Closes the box and then the column, in reverse of the order they were opened.
            composer.end(true);
            composer.end(true);
        } else {
            // On a skipped pass nothing is emitted and the output from the previous pass stays.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Emits a full-size box holding a vertically scrolling column of rows in four sections:
     * Appearance, Translation, Updates and About. A scroll-to-top button is then overlaid on the
     * box. The arguments and return value mean the same as in renderContent.
     */
    private final Object renderSettings(Object obj, Object obj2, Object obj3) {
        ColumnScroll columnScroll = (ColumnScroll) this.viewModel;
        Action onDiagnostics = (Action) this.onBack;
        ModuleSource languageDialog = (ModuleSource) this.languageCallback;
        ModuleSource installerDialog = (ModuleSource) this.updateCallback;
        ModuleSource channelDialog = (ModuleSource) this.concurrentCallback;
        ValueHolder downloads = (ValueHolder) this.concurrentDownloads;
        ModuleSource downloadsDialog = (ModuleSource) this.downloadCallback;
        ValueHolder dialogState = (ValueHolder) this.scrollToTopState;
        PaddingSpec innerPadding = (PaddingSpec) obj;
        UiComposer composer = (UiComposer) obj2;
        int changedFlags = (Integer) obj3;
        // Record whether the padding changed when the caller did not say so
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(innerPadding) ? 4 : 2;
        }
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            ModifierBase root = ModifierBase.root;
            UiModifier padded = Modifiers.padding(root, innerPadding);
            FillModifier fillSize = Sizes.fillSize;
            UiModifier boxModifier = padded.then(fillSize);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = ResultWrapper.materialize(composer, boxModifier);
            NodeConstructor constructor = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            UiKit.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            UiKit.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            UiKit.set(setKeyHash, composer, keyHashValue);
            NodeAction applyDefaults = NodeOps.applyDefaults;
            UiKit.run(composer, applyDefaults);
            NodeSetter setModifier = NodeOps.setModifier;
            UiKit.set(setModifier, composer, materialized);
            // The column scrolls with columnScroll. Its 120 bottom padding reaches past the
            // button's 98 offset.
            UiModifier columnModifier = Modifiers.paddingEdges(
                    ModifierOps.scroll(ModifierEffects.wrapInsets(fillSize), columnScroll), 0.0F, 0.0F, 0.0F, 120.0F, 7);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(SettingsRows.topArrangement, Alignments.start, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals2 = composer.currentLocals();
            UiModifier materialized2 = ResultWrapper.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiKit.set(setMeasurePolicy, composer, columnPolicy);
            UiKit.set(setLocals, composer, locals2);
            NodeHelpers.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyDefaults);
            UiKit.set(setModifier, composer, materialized2);
            SettingsRows.sectionHeader("Appearance", composer, 6);
            // The icon is built once and cached in a static field, and the null check makes later
            // passes reuse it. The other built icons below follow the same pattern.
            VectorIcon darkModeIcon = ResultWrapper.darkModeIcon;
            if (darkModeIcon == null) {
                IconBuilder builder = new IconBuilder("Outlined.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                SolidBrush brush = new SolidBrush(Colors.black);
                IconPath path = new IconPath(1);
                path.moveTo(9.37F, 5.51F);
                path.curveTo(9.19F, 6.15F, 9.1F, 6.82F, 9.1F, 7.5F);
                path.curveToRelative(0.0F, 4.08F, 3.32F, 7.4F, 7.4F, 7.4F);
                path.curveToRelative(0.68F, 0.0F, 1.35F, -0.09F, 1.99F, -0.27F);
                path.curveTo(17.45F, 17.19F, 14.93F, 19.0F, 12.0F, 19.0F);
                path.curveToRelative(-3.86F, 0.0F, -7.0F, -3.14F, -7.0F, -7.0F);
                path.curveTo(5.0F, 9.07F, 6.81F, 6.55F, 9.37F, 5.51F);
                path.close();
                path.moveTo(12.0F, 3.0F);
                path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                path.smoothCurveToRelative(4.03F, 9.0F, 9.0F, 9.0F);
                path.smoothCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                path.curveToRelative(0.0F, -0.46F, -0.04F, -0.92F, -0.1F, -1.36F);
                path.curveToRelative(-0.98F, 1.37F, -2.58F, 2.26F, -4.4F, 2.26F);
                path.curveToRelative(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F);
                path.curveToRelative(0.0F, -1.81F, 0.89F, -3.42F, 2.26F, -4.4F);
                path.curveTo(12.92F, 3.04F, 12.46F, 3.0F, 12.0F, 3.0F);
                path.lineTo(12.0F, 3.0F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, brush);
                darkModeIcon = builder.build();
                ResultWrapper.darkModeIcon = darkModeIcon;
            }
            boolean amoled = (Boolean) this.amoledState.getValue();
            InstallManager installManager = this.settings;
            boolean managerChanged = composer.changedInstance(installManager);
            // Setter references are remembered with the InstallManager instance as key. A
            // different manager rebuilds them, so each toggle targets the current instance.
            Object onAmoledChange = composer.rememberedValue();
            EmptyMarker empty = Slots.empty;
            if (managerChanged || onAmoledChange == empty) {
                onAmoledChange = new SetterReference(1, installManager, InstallManager.class, "setAmoled", "setAmoled(Z)V", 0, 0, 10);
                composer.updateRememberedValue(onAmoledChange);
            }
            SettingsRows.switchRow(darkModeIcon, "AMOLED mode", "Pitch black backgrounds when the dark theme is active",
                    amoled, (UnaryCallback) (CallableRef) onAmoledChange, composer, 432);
            VectorIcon colorLensIcon = SettingsRows.colorLensIcon;
            if (colorLensIcon == null) {
                IconBuilder builder = new IconBuilder("Outlined.ColorLens", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                long black = Colors.black;
                SolidBrush brush = new SolidBrush(black);
                IconPath path = new IconPath(1);
                path.moveTo(12.0F, 22.0F);
                path.curveTo(6.49F, 22.0F, 2.0F, 17.51F, 2.0F, 12.0F);
                path.smoothCurveTo(6.49F, 2.0F, 12.0F, 2.0F);
                path.smoothCurveToRelative(10.0F, 4.04F, 10.0F, 9.0F);
                path.curveToRelative(0.0F, 3.31F, -2.69F, 6.0F, -6.0F, 6.0F);
                path.horizontalLineToRelative(-1.77F);
                path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
                path.curveToRelative(0.0F, 0.12F, 0.05F, 0.23F, 0.13F, 0.33F);
                path.curveToRelative(0.41F, 0.47F, 0.64F, 1.06F, 0.64F, 1.67F);
                path.curveToRelative(0.0F, 1.38F, -1.12F, 2.5F, -2.5F, 2.5F);
                path.close();
                path.moveTo(12.0F, 4.0F);
                path.curveToRelative(-4.41F, 0.0F, -8.0F, 3.59F, -8.0F, 8.0F);
                path.smoothCurveToRelative(3.59F, 8.0F, 8.0F, 8.0F);
                path.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
                path.curveToRelative(0.0F, -0.16F, -0.08F, -0.28F, -0.14F, -0.35F);
                path.curveToRelative(-0.41F, -0.46F, -0.63F, -1.05F, -0.63F, -1.65F);
                path.curveToRelative(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
                path.lineTo(16.0F, 15.0F);
                path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                path.curveToRelative(0.0F, -3.86F, -3.59F, -7.0F, -8.0F, -7.0F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, brush);
                SolidBrush brush1 = new SolidBrush(black);
                ArrayList circle1 = new ArrayList<>(32);
                circle1.add(new MoveNode(6.5F, 11.5F));
                circle1.add(new RelMoveNode(-1.5F, 0.0F));
                circle1.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                circle1.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                IconBuilder.addPath(builder, circle1, brush1);
                SolidBrush brush2 = new SolidBrush(black);
                ArrayList circle2 = new ArrayList<>(32);
                circle2.add(new MoveNode(9.5F, 7.5F));
                circle2.add(new RelMoveNode(-1.5F, 0.0F));
                circle2.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                circle2.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                IconBuilder.addPath(builder, circle2, brush2);
                SolidBrush brush3 = new SolidBrush(black);
                ArrayList circle3 = new ArrayList<>(32);
                circle3.add(new MoveNode(14.5F, 7.5F));
                circle3.add(new RelMoveNode(-1.5F, 0.0F));
                circle3.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                circle3.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                IconBuilder.addPath(builder, circle3, brush3);
                SolidBrush brush4 = new SolidBrush(black);
                ArrayList circle4 = new ArrayList<>(32);
                circle4.add(new MoveNode(17.5F, 11.5F));
                circle4.add(new RelMoveNode(-1.5F, 0.0F));
                circle4.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                circle4.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                IconBuilder.addPath(builder, circle4, brush4);
                colorLensIcon = builder.build();
                SettingsRows.colorLensIcon = colorLensIcon;
            }
            boolean systemColors = (Boolean) systemColorsState.getValue();
            boolean managerChanged2 = composer.changedInstance(installManager);
            Object onSystemColorsChange = composer.rememberedValue();
            if (managerChanged2 || onSystemColorsChange == empty) {
                onSystemColorsChange = new SetterReference(1, installManager, InstallManager.class, "setSystemColors", "setSystemColors(Z)V", 0, 0, 11);
                composer.updateRememberedValue(onSystemColorsChange);
            }
            SettingsRows.switchRow(colorLensIcon, "System colors", "Material You colors on Android 12+", systemColors,
                    (UnaryCallback) (CallableRef) onSystemColorsChange, composer, 432);
            VectorIcon paletteIcon = MapUtils.paletteIcon;
            if (paletteIcon == null) {
                IconBuilder builder = new IconBuilder("Outlined.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                long black = Colors.black;
                SolidBrush brush = new SolidBrush(black);
                IconPath path = new IconPath(1);
                path.moveTo(12.0F, 22.0F);
                path.curveTo(6.49F, 22.0F, 2.0F, 17.51F, 2.0F, 12.0F);
                path.smoothCurveTo(6.49F, 2.0F, 12.0F, 2.0F);
                path.smoothCurveToRelative(10.0F, 4.04F, 10.0F, 9.0F);
                path.curveToRelative(0.0F, 3.31F, -2.69F, 6.0F, -6.0F, 6.0F);
                path.horizontalLineToRelative(-1.77F);
                path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
                path.curveToRelative(0.0F, 0.12F, 0.05F, 0.23F, 0.13F, 0.33F);
                path.curveToRelative(0.41F, 0.47F, 0.64F, 1.06F, 0.64F, 1.67F);
                path.curveTo(14.5F, 20.88F, 13.38F, 22.0F, 12.0F, 22.0F);
                path.close();
                path.moveTo(12.0F, 4.0F);
                path.curveToRelative(-4.41F, 0.0F, -8.0F, 3.59F, -8.0F, 8.0F);
                path.smoothCurveToRelative(3.59F, 8.0F, 8.0F, 8.0F);
                path.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
                path.curveToRelative(0.0F, -0.16F, -0.08F, -0.28F, -0.14F, -0.35F);
                path.curveToRelative(-0.41F, -0.46F, -0.63F, -1.05F, -0.63F, -1.65F);
                path.curveToRelative(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
                path.horizontalLineTo(16.0F);
                path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                path.curveTo(20.0F, 7.14F, 16.41F, 4.0F, 12.0F, 4.0F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, brush);
                SolidBrush brush1 = new SolidBrush(black);
                ArrayList circle1 = new ArrayList<>(32);
                circle1.add(new MoveNode(6.5F, 11.5F));
                circle1.add(new RelMoveNode(-1.5F, 0.0F));
                circle1.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                circle1.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                IconBuilder.addPath(builder, circle1, brush1);
                SolidBrush brush2 = new SolidBrush(black);
                ArrayList circle2 = new ArrayList<>(32);
                circle2.add(new MoveNode(9.5F, 7.5F));
                circle2.add(new RelMoveNode(-1.5F, 0.0F));
                circle2.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                circle2.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                IconBuilder.addPath(builder, circle2, brush2);
                SolidBrush brush3 = new SolidBrush(black);
                ArrayList circle3 = new ArrayList<>(32);
                circle3.add(new MoveNode(14.5F, 7.5F));
                circle3.add(new RelMoveNode(-1.5F, 0.0F));
                circle3.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                circle3.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                IconBuilder.addPath(builder, circle3, brush3);
                SolidBrush brush4 = new SolidBrush(black);
                ArrayList circle4 = new ArrayList<>(32);
                circle4.add(new MoveNode(17.5F, 11.5F));
                circle4.add(new RelMoveNode(-1.5F, 0.0F));
                circle4.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                circle4.add(new RelArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                IconBuilder.addPath(builder, circle4, brush4);
                paletteIcon = builder.build();
                MapUtils.paletteIcon = paletteIcon;
            }
            ValueHolder theme = this.themeState;
            // For a label L and mode label M, the row shows "L - M".
            String themeText = ((AppTheme) theme.getValue()).label + " - " + ((AppTheme) theme.getValue()).modeLabel;
            Object onThemeClick = composer.rememberedValue();
            // Remembered with no key, so the action keeps the themeCallback seen on the first
            // pass. Each dialog row passes its own flag: 0 theme, 1 language, 2 installer, 3
            // channel, 4 downloads.
            if (onThemeClick == empty) {
                onThemeClick = new SetFlagAction(themeCallback, 0);
                composer.updateRememberedValue(onThemeClick);
            }
            SettingsRows.clickRow(paletteIcon, "Theme", themeText, (Action) onThemeClick, composer, 3120, 0);
            Modifiers.divider(Modifiers.paddingMasked(root, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
            SettingsRows.sectionHeader("Translation", composer, 6);
            VectorIcon translateIcon = MapUtils.translateIcon();
            boolean autoTranslate = (Boolean) this.autoTranslateState.getValue();
            boolean managerChanged3 = composer.changedInstance(installManager);
            Object onAutoTranslateChange = composer.rememberedValue();
            if (managerChanged3 || onAutoTranslateChange == empty) {
                onAutoTranslateChange = new SetterReference(1, installManager, InstallManager.class, "setAutoTranslate", "setAutoTranslate(Z)V", 0, 0, 12);
                composer.updateRememberedValue(onAutoTranslateChange);
            }
            SettingsRows.switchRow(translateIcon, "Translate automatically",
                    "Translate module descriptions and READMEs when they load", autoTranslate,
                    (UnaryCallback) (CallableRef) onAutoTranslateChange, composer, 432);
            VectorIcon languageIcon = MoreIcons.languageIcon();
            ValueHolder language = this.languageState;
            String languageText;
            // A null stored language means follow the device. The row then shows the display name
            // of the Locale.getDefault() language followed by " (device language)".
            if ((String) language.getValue() == null) {
                List codes = LanguageCodes.all;
                String deviceLanguage = Locale.getDefault().getLanguage();
                languageText = LanguageCodes.displayName(deviceLanguage).concat(" (device language)");
            } else {
                List codes = LanguageCodes.all;
                String value = (String) language.getValue();
                if (value == null) {
                    value = Locale.getDefault().getLanguage();
                }
                languageText = LanguageCodes.displayName(value);
            }
            Object onLanguageClick = composer.rememberedValue();
            if (onLanguageClick == empty) {
                onLanguageClick = new SetFlagAction(languageDialog, 1);
                composer.updateRememberedValue(onLanguageClick);
            }
            SettingsRows.clickRow(languageIcon, "Language", languageText, (Action) onLanguageClick, composer, 3120, 0);
            Modifiers.divider(Modifiers.paddingMasked(root, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
            SettingsRows.sectionHeader("Updates", composer, 6);
            VectorIcon refreshIcon = UpdateIcons.refreshIcon();
            boolean managerChanged4 = composer.changedInstance(installManager);
            Object onRefresh = composer.rememberedValue();
            if (managerChanged4 || onRefresh == empty) {
                onRefresh = new ActionReference(0, installManager, InstallManager.class, "refresh", "refresh()V", 0, 0, 21);
                composer.updateRememberedValue(onRefresh);
            }
            // Calls InstallManager.refresh() and passes no subtitle.
            SettingsRows.clickRow(refreshIcon, "Check for updates", null, (Action) (CallableRef) onRefresh, composer, 48, 4);
            VectorIcon installerIcon = InstantParser.installerIcon();
            String installerText = ((InstallerType) this.installerState.getValue()).label;
            Object onInstallerClick = composer.rememberedValue();
            if (onInstallerClick == empty) {
                onInstallerClick = new SetFlagAction(installerDialog, 2);
                composer.updateRememberedValue(onInstallerClick);
            }
            SettingsRows.clickRow(installerIcon, "Installer", installerText, (Action) onInstallerClick, composer, 3120, 0);
            VectorIcon channelIcon = IconSet.updateChannelIcon();
            String channelText = ((UpdateChannel) updateChannelState.getValue()).label;
            Object onChannelClick = composer.rememberedValue();
            if (onChannelClick == empty) {
                onChannelClick = new SetFlagAction(channelDialog, 3);
                composer.updateRememberedValue(onChannelClick);
            }
            SettingsRows.clickRow(channelIcon, "Update channel", channelText, (Action) onChannelClick, composer, 3120, 0);
            VectorIcon speedIcon = InstantParser.speedIcon;
            if (speedIcon == null) {
                IconBuilder builder = new IconBuilder("Outlined.Speed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                long black = Colors.black;
                SolidBrush brush1 = new SolidBrush(black);
                ArrayList gauge = new ArrayList<>(32);
                gauge.add(new MoveNode(20.38F, 8.57F));
                gauge.add(new RelLineNode(-1.23F, 1.85F));
                gauge.add(new RelArcNode(8.0F, 8.0F, 0.0F, false, true, -0.22F, 7.58F));
                gauge.add(new HorizontalNode(5.07F));
                gauge.add(new ArcNode(8.0F, 8.0F, 0.0F, false, true, 15.58F, 6.85F));
                gauge.add(new RelLineNode(1.85F, -1.23F));
                gauge.add(new ArcNode(10.0F, 10.0F, 0.0F, false, false, 3.35F, 19.0F));
                gauge.add(new RelArcNode(2.0F, 2.0F, 0.0F, false, false, 1.72F, 1.0F));
                gauge.add(new RelHorizontalNode(13.85F));
                gauge.add(new RelArcNode(2.0F, 2.0F, 0.0F, false, false, 1.74F, -1.0F));
                gauge.add(new RelArcNode(10.0F, 10.0F, 0.0F, false, false, -0.27F, -10.44F));
                gauge.add(CloseNode.INSTANCE);
                IconBuilder.addPath(builder, gauge, brush1);
                SolidBrush brush2 = new SolidBrush(black);
                ArrayList needle = new ArrayList<>(32);
                needle.add(new MoveNode(10.59F, 15.41F));
                needle.add(new RelArcNode(2.0F, 2.0F, 0.0F, false, false, 2.83F, 0.0F));
                needle.add(new RelLineNode(5.66F, -8.49F));
                needle.add(new RelLineNode(-8.49F, 5.66F));
                needle.add(new RelArcNode(2.0F, 2.0F, 0.0F, false, false, 0.0F, 2.83F));
                needle.add(CloseNode.INSTANCE);
                IconBuilder.addPath(builder, needle, brush2);
                speedIcon = builder.build();
                InstantParser.speedIcon = speedIcon;
            }
            // For example, a count of 3 reads "3 at a time".
            String downloadsText = ((Number) downloads.getValue()).intValue() + " at a time";
            Object onDownloadsClick = composer.rememberedValue();
            if (onDownloadsClick == empty) {
                onDownloadsClick = new SetFlagAction(downloadsDialog, 4);
                composer.updateRememberedValue(onDownloadsClick);
            }
            SettingsRows.clickRow(speedIcon, "Concurrent downloads", downloadsText, (Action) onDownloadsClick, composer, 3120, 0);
            Modifiers.divider(Modifiers.paddingMasked(root, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
            SettingsRows.sectionHeader("About", composer, 6);
            VectorIcon localCafeIcon = UiKit.localCafeIcon;
            if (localCafeIcon == null) {
                IconBuilder builder = new IconBuilder("Outlined.LocalCafe", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                SolidBrush brush = new SolidBrush(Colors.black);
                IconPath path = new IconPath(1);
                ArrayList nodes = path.nodes;
                path.moveTo(16.0F, 5.0F);
                path.verticalLineToRelative(8.0F);
                path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                path.lineTo(8.0F, 15.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.lineTo(6.0F, 5.0F);
                path.horizontalLineToRelative(10.0F);
                // This relative move is added straight into path.nodes between path calls. addPath
                // later receives that same list, so the move is part of the drawn icon.
                nodes.add(new RelMoveNode(4.0F, -2.0F));
                path.lineTo(4.0F, 3.0F);
                path.verticalLineToRelative(10.0F);
                path.curveToRelative(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
                path.horizontalLineToRelative(6.0F);
                path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                path.verticalLineToRelative(-3.0F);
                path.horizontalLineToRelative(2.0F);
                path.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                path.lineTo(22.0F, 5.0F);
                path.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(18.0F, 8.0F);
                path.lineTo(18.0F, 5.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(3.0F);
                path.horizontalLineToRelative(-2.0F);
                path.close();
                path.moveTo(20.0F, 19.0F);
                path.lineTo(2.0F, 19.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(18.0F);
                path.verticalLineToRelative(-2.0F);
                path.close();
                IconBuilder.addPath(builder, nodes, brush);
                localCafeIcon = builder.build();
                UiKit.localCafeIcon = localCafeIcon;
            }
            boolean managerChanged5 = composer.changedInstance(installManager);
            Object onCoffeeClick = composer.rememberedValue();
            // Both link actions hold the manager and an index: 0 for the coffee row and 1 for the
            // source row.
            if (managerChanged5 || onCoffeeClick == empty) {
                onCoffeeClick = new LinkAction(installManager, 0);
                composer.updateRememberedValue(onCoffeeClick);
            }
            SettingsRows.clickRow(localCafeIcon, "Buy me a coffee", "buymeacoffee.com/sample-dev", (Action) onCoffeeClick, composer, 432, 0);
            // This row passes a null action.
            SettingsRows.clickRow(MoreIcons.infoIcon(), "Modules Manager", "Version 2.2.2", null, composer, 48, 8);
            SettingsRows.clickRow(IconSet.diagnosticsIcon(), "Diagnostics", "Device, build and cache details", onDiagnostics, composer, 432, 0);
            VectorIcon codeIcon = CodeIcons.codeIcon;
            if (codeIcon == null) {
                IconBuilder builder = new IconBuilder("Outlined.Code", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                SolidBrush brush = new SolidBrush(Colors.black);
                IconPath path = new IconPath(1);
                path.moveTo(9.4F, 16.6F);
                path.lineTo(4.8F, 12.0F);
                path.lineToRelative(4.6F, -4.6F);
                path.lineTo(8.0F, 6.0F);
                path.lineToRelative(-6.0F, 6.0F);
                path.lineToRelative(6.0F, 6.0F);
                path.lineToRelative(1.4F, -1.4F);
                path.close();
                path.moveTo(14.6F, 16.6F);
                path.lineToRelative(4.6F, -4.6F);
                path.lineToRelative(-4.6F, -4.6F);
                path.lineTo(16.0F, 6.0F);
                path.lineToRelative(6.0F, 6.0F);
                path.lineToRelative(-6.0F, 6.0F);
                path.lineToRelative(-1.4F, -1.4F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, brush);
                codeIcon = builder.build();
                CodeIcons.codeIcon = codeIcon;
            }
            boolean managerChanged6 = composer.changedInstance(installManager);
            Object onSourceClick = composer.rememberedValue();
            if (managerChanged6 || onSourceClick == empty) {
                onSourceClick = new LinkAction(installManager, 1);
                composer.updateRememberedValue(onSourceClick);
            }
            SettingsRows.clickRow(codeIcon, "View on GitHub", "github.com/sample-dev/lsposed-modules-manager", (Action) onSourceClick, composer,
                    432, 0);
            // Closes the column before the button is emitted. This makes the button a child of the
            // box, where it aligns to the bottom-end corner.
            composer.end(true);
            Object scrolledState = composer.rememberedValue();
            if (scrolledState == empty) {
                // Derived from columnScroll and built once with no key.
                scrolledState = ResultChecks.derivedState(new ComparisonCondition(columnScroll, 2));
                composer.updateRememberedValue(scrolledState);
            }
            ValueHolder scrolled = (ValueHolder) scrolledState;
            // Here the button is gated by dialogState's PendingDialog, because in this kind
            // updateChannelState holds an UpdateChannel.
            ValueHolder fabAlpha = Animations.animateFloat(
                    (PendingDialog) dialogState.getValue() == null && ((Boolean) scrolled.getValue()).booleanValue() ? 1.0F : 0.0F,
                    null, "scrollToTop", composer, 3072, 22);
            // Scroll-to-top button, shown while it is not fully faded out
            if (((Number) fabAlpha.getValue()).floatValue() > 0.01F) {
                composer.startReplaceGroup(-1382228039);
                TaskScope scope = this.scrollState;
                boolean scopeChanged = composer.changedInstance(scope) | composer.changed(columnScroll);
                Object onClick = composer.rememberedValue();
                if (scopeChanged || onClick == empty) {
                    // The click action is rebuilt when the scope instance or columnScroll changes.
                    onClick = new TaskLambda(25, scope, columnScroll);
                    composer.updateRememberedValue(onClick);
                }
                Action action = (Action) onClick;
                Alignment2D bottomEnd = Alignments.bottomEnd;
                UiModifier aligned = BoxScopeImpl.instance.align(bottomEnd);
                boolean alphaChanged = composer.changed(fabAlpha);
                Object layer = composer.rememberedValue();
                if (alphaChanged || layer == empty) {
                    layer = new AlphaLayer(fabAlpha, 3);
                    composer.updateRememberedValue(layer);
                }
                UiModifier fabModifier = Modifiers.paddingEdges(
                        ModifierEffects.wrapOverlay(ModifierOps.layer(aligned, (UnaryCallback) layer)), 0.0F, 0.0F, 16.0F, 98.0F, 3);
                LocalKey colorsKey = Themes.localColors;
                UiKit.floatingButton(action, fabModifier, null, ((Palette) composer.consume(colorsKey)).container,
                        ((Palette) composer.consume(colorsKey)).content, null, SettingsRows.settingsFabContent, composer, 12582912, 100);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1381390047);
                composer.end(false);
            }
            // Closes the outer box.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the kind-1 body. Each settings dependency arrives under the field of the same name,
     * except that viewModel carries the ColumnScroll and onBack carries the diagnostics action.
     */
    public SettingsScreen(
            ColumnScroll viewModel,
            TaskScope scrollState,
            InstallManager settings,
            Action onBack,
            ModuleSource amoledState,
            ModuleSource systemColorsState,
            ModuleSource themeState,
            ModuleSource themeCallback,
            ModuleSource autoTranslateState,
            ModuleSource languageState,
            ModuleSource languageCallback,
            ModuleSource installerState,
            ModuleSource updateCallback,
            ModuleSource updateChannelState,
            ModuleSource concurrentCallback,
            ModuleSource concurrentDownloads,
            ModuleSource downloadCallback,
            ModuleSource scrollToTopState) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.scrollState = scrollState;
        this.settings = settings;
        this.onBack = onBack;
        this.amoledState = amoledState;
        this.systemColorsState = systemColorsState;
        this.themeState = themeState;
        this.themeCallback = themeCallback;
        this.autoTranslateState = autoTranslateState;
        this.languageState = languageState;
        this.languageCallback = languageCallback;
        this.installerState = installerState;
        this.updateCallback = updateCallback;
        this.updateChannelState = updateChannelState;
        this.concurrentCallback = concurrentCallback;
        this.concurrentDownloads = concurrentDownloads;
        this.downloadCallback = downloadCallback;
        this.scrollToTopState = scrollToTopState;
    }
}
