/*
 * Renders one of two screens as the body of a composable lambda, chosen by kind. Kind 0 lays out a
 * module list: a header surface, a lazy column and a scroll-to-top button. Kind 1 lays out a
 * scrolling settings column grouped into Appearance, Translation, Updates and About rows, with its
 * own scroll-to-top button. Each constructor stores its arguments into one shared set of
 * Object-typed fields, and the render method for that kind casts them back, so a field's real type
 * depends on kind. invoke receives the inner padding, the composer and the changed-flag Integer,
 * emits layout nodes through the composer, and remembers actions and derived state in slots that
 * must be read in the same order on every pass.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BugReportKt;
import androidx.compose.material.icons.outlined.CodeKt;
import androidx.compose.material.icons.outlined.ColorLensKt;
import androidx.compose.material.icons.outlined.DarkModeKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material.icons.outlined.InstallMobileKt;
import androidx.compose.material.icons.outlined.LanguageKt;
import androidx.compose.material.icons.outlined.LocalCafeKt;
import androidx.compose.material.icons.outlined.NewReleasesKt;
import androidx.compose.material.icons.outlined.PaletteKt;
import androidx.compose.material.icons.outlined.RefreshKt;
import androidx.compose.material.icons.outlined.SpeedKt;
import androidx.compose.material.icons.outlined.TranslateKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.CoroutineScope;

/**
 * Acts as a three-argument composable lambda: kind is fixed at construction and picks which body
 * invoke runs, and no field is reassigned afterwards.
 */
public final class SettingsScreen implements Function3 {

    /**
     * 0 from the module-list constructor and 1 from the settings constructor; invoke treats any
     * value other than 0 as the settings body.
     */
    public final int kind;

    /**
     * ModuleListMode for kind 0, which goes to the header and is compared by ordinal for list
     * rebuilds; the ScrollState of the settings column for kind 1.
     */
    public final Object viewModel;

    /**
     * Coroutine scope handed to the scroll-to-top click action in both kinds; a different instance
     * makes that action be rebuilt.
     */
    public final CoroutineScope scrollState;

    /**
     * Used by both kinds: kind 0 passes it into the list content, and kind 1 binds its setters,
     * refresh and link actions to rows.
     */
    public final InstallManager settings;

    /**
     * ModuleQuery given to the header for kind 0; the diagnostics row action for kind 1, which is
     * passed on without being remembered.
     */
    public final Object onBack;

    /**
     * Boolean state that kind 1 reads as the AMOLED switch value; kind 0 hands the State itself to
     * the list content, so the read happens there.
     */
    public final State amoledState;

    /**
     * Boolean state read for the system colors switch in kind 1 and passed unread to the list
     * content in kind 0.
     */
    public final State systemColorsState;

    /**
     * AppTheme state whose label and modeLabel form the theme row text in kind 1; kind 0 passes it
     * to the list content.
     */
    public final State themeState;

    /**
     * Holder that the theme row action is built over in kind 1; in kind 0 it goes into the list
     * content, and a change to it rebuilds that content.
     */
    public final MutableState themeCallback;

    /**
     * Boolean state for the automatic translation switch in kind 1 and a list content input in
     * kind 0.
     */
    public final State autoTranslateState;

    /**
     * Holds the chosen language code, or null to follow the device locale; kind 1 turns it into
     * the language row text.
     */
    public final State languageState;

    /**
     * List given to the header for kind 0; the language dialog holder for kind 1.
     */
    public final Object languageCallback;

    /**
     * InstallerType state whose label is the installer row text in kind 1; kind 0 passes it to the
     * list content.
     */
    public final State installerState;

    /**
     * Holds a LazyListState for kind 0 and the installer dialog source for kind 1.
     */
    public final Object updateCallback;

    /**
     * Read as a nullable PendingDialog in kind 0, where a non-null value hides the scroll-to-top
     * button; read as an UpdateChannel for its label in kind 1.
     */
    public final State updateChannelState;

    /**
     * ArrayList of list items for kind 0; the update channel dialog holder for kind 1.
     */
    public final Object concurrentCallback;

    /**
     * Map passed to the list content for kind 0; in kind 1, a State holding a number that is shown
     * as the concurrent downloads count.
     */
    public final Object concurrentDownloads;

    /**
     * Holds a Function1 for kind 0 and the downloads dialog source for kind 1.
     */
    public final Object downloadCallback;

    /**
     * Holds a Function1 for kind 0. For kind 1 it is the holder whose PendingDialog value
     * hides the scroll-to-top button while non-null.
     */
    public final Object scrollToTopState;

    /**
     * Builds the kind-0 body. Parameter names follow the field each value lands in, not its role
     * here. For example, the ModuleListMode arrives as viewModel and the LazyListState as
     * updateCallback.
     */
    public SettingsScreen(
            ModuleListMode viewModel,
            ModuleQuery onBack,
            List languageCallback,
            LazyListState updateCallback,
            ArrayList concurrentCallback,
            State amoledState,
            State systemColorsState,
            InstallManager settings,
            State themeState,
            State autoTranslateState,
            Map concurrentDownloads,
            State languageState,
            State installerState,
            MutableState themeCallback,
            Function1 downloadCallback,
            Function1 scrollToTopState,
            CoroutineScope scrollState,
            State updateChannelState) {
        // Marks this instance as the module-list body, so invoke routes every call to
        // renderContent.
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

    /**
     * Dispatches on kind only; both bodies take the padding, composer and changed flags unchanged
     * and return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                return renderContent(paddingArg, composerArg, changedArg);
            default:
                return renderSettings(paddingArg, composerArg, changedArg);
        }
    }

    /**
     * Emits a full-size column with a header surface above a weighted box that holds the lazy
     * list. The scroll-to-top button is then overlaid inside that box. paddingArg is the inner padding,
     * composerArg the composer and changedArg the changed-flag Integer. The method always returns
     * Unit.INSTANCE.
     */
    private final Object renderContent(Object paddingArg, Object composerArg, Object changedArg) {
        // These casts restore the kind-0 types stored by the module-list constructor; invoke calls
        // this body only when kind is 0, so the types match.
        ModuleListMode mode = (ModuleListMode) this.viewModel;
        ModuleQuery query = (ModuleQuery) this.onBack;
        List list = (List) this.languageCallback;
        LazyListState listState = (LazyListState) this.updateCallback;
        ArrayList items = (ArrayList) this.concurrentCallback;
        Map map = (Map) this.concurrentDownloads;
        Function1 onOpen = (Function1) this.downloadCallback;
        Function1 onSelect = (Function1) this.scrollToTopState;
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // Record whether the padding changed when the caller did not say so
        if ((changedFlags & 6) == 0) {
            // 4 marks the padding as changed since the last pass and 2 as unchanged;
            // composer.changed also stores the padding for the next comparison.
            changedFlags |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The mask 0x13 keeps bits 0, 1 and 4, and the first argument is false only when they read
        // exactly 18. Flags of 2 give 2, not 18, so the body runs; bit 0 is handed over on its
        // own. When shouldExecute returns false, the else branch skips the group.
        if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            Modifier padded = PaddingKt.padding(Modifier.Companion, innerPadding);
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The chain runs inner padding, then fill, then IME padding, so the keyboard inset is
            // taken from space already inside the inner padding.
            Modifier columnModifier = WindowInsetsPadding_androidKt.imePadding(padded.then(fillSize));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The 64-bit composite key hash is folded to an int by Long.hashCode before it is
            // stored on the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Starts the column node. A node is created only while the composer is inserting new
            // content; otherwise the existing node is reused. Each start is closed by one of the
            // two endNode calls at the end of the body.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each UiKit.set call is given a ComposeUiNode setter and a value for the current
            // node. These calls must come after the node start so they reach the column.
            UiKit.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiKit.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            UiKit.set(setKeyHash, composer, keyHashValue);
            Function1 applyDefaults = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            UiKit.run(composer, applyDefaults);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiKit.set(setModifier, composer, materialized);
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The full-width header surface is emitted before the weighted box, so it is measured
            // first and the box gets the rest. Its content lambda is remembered under a fixed key,
            // so later passes reuse one instance and swap in the new HeaderContent.
            UiKit.surface(Modifiers.paddingXY(fillWidth, 16.0F, 8.0F), 0.0F,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-419468910, true, new HeaderContent(mode, query, list, 2), composer, 54), composer, 390);
            // Weight 1 with fill set to true makes the box take all the height the column has left
            // after the header.
            Modifier weighted = fillWidth.then(new LayoutWeightElement(1.0F, true));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
            // Second node, nested in the column because the column's endNode has not run yet; both
            // the list and the button become children of this box.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiKit.set(setMeasurePolicy, composer, boxPolicy);
            UiKit.set(setLocals, composer, boxLocals);
            // Receives the box key hash together with the key-hash setter and the deactivated-node
            // hook, which the column node applied one by one.
            NodeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, applyDefaults);
            UiKit.set(setModifier, composer, boxMaterialized);
            // List padding and item spacing are rebuilt on each pass; only the item content lambda
            // below is remembered.
            PaddingValues contentPadding = ContentPadding.of(16.0F, 10.0F, 16.0F, 120.0F);
            Arrangement.Vertical arrangement = SpacedArrangement.spacedBy(10.0F);
            // The non-short-circuit | makes every changed and changedInstance call run on each
            // pass. Each call reads a slot, so short-circuiting would shift the slots read by
            // later calls. changedInstance compares by identity and changed by equals, and mode is
            // compared by its ordinal.
            boolean changed = composer.changedInstance(items) | composer.changed(mode.ordinal());
            State amoled = this.amoledState;
            boolean changed1 = changed | composer.changed(amoled);
            State systemColors = this.systemColorsState;
            boolean changed2 = changed1 | composer.changed(systemColors);
            InstallManager installManager = this.settings;
            boolean changed3 = changed2 | composer.changedInstance(installManager);
            State theme = this.themeState;
            boolean changed4 = changed3 | composer.changed(theme);
            State autoTranslate = this.autoTranslateState;
            boolean changed5 = changed4 | composer.changed(autoTranslate) | composer.changedInstance(map);
            State language = this.languageState;
            boolean changed6 = changed5 | composer.changed(language);
            State installer = this.installerState;
            boolean changed7 = changed6 | composer.changed(installer);
            MutableState themeSource = this.themeCallback;
            boolean changed8 = changed7 | composer.changed(themeSource) | composer.changed(onOpen) | composer.changed(onSelect);
            // The remembered list content is replaced when any input changed or on the first pass,
            // when the slot is still empty; otherwise the same lambda goes to the LazyColumn.
            Object listContent = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed8 || listContent == empty) {
                listContent = new ModuleListContent(items, mode, amoled, systemColors, installManager, map, onOpen,
                        onSelect, theme, autoTranslate, language, installer, themeSource);
                composer.updateRememberedValue(listContent);
            }
            // The scroll position lives in the listState from the constructor, not in this body,
            // so it survives a rebuild of the content lambda.
            LazyDslKt.LazyColumn(fillSize, listState, contentPadding, false, arrangement, null, null, false, null,
                    (Function1) listContent, composer, 24582, 488);
            // Only the empty check guards this slot, so the derived state is built once with the
            // first listState and kept. derivedStateOf notifies readers only when its Boolean
            // result changes, not on every scroll offset.
            Object scrolledState = composer.rememberedValue();
            if (scrolledState == empty) {
                scrolledState = SnapshotStateKt.derivedStateOf(new ListScrollCondition(listState, 2));
                composer.updateRememberedValue(scrolledState);
            }
            State scrolled = (State) scrolledState;
            // The target is 1 only when no PendingDialog is set and the scrolled condition holds,
            // and 0 otherwise; 0.01 is the visibility threshold. For example, opening a dialog
            // while scrolled moves the target from 1 to 0, and the button fades out.
            State fabAlpha = AnimateAsStateKt.animateFloatAsState(
                    (PendingDialog) updateChannelState.getValue() == null && ((Boolean) scrolled.getValue()).booleanValue() ? 1.0F : 0.0F,
                    null, 0.01F, "scrollToTop", null, composer, 3072, 22);
            // Scroll-to-top button, shown while it is not fully faded out
            if (((Number) fabAlpha.getValue()).floatValue() > 0.01F) {
                // The shown and hidden branches use distinct replace-group keys, which keeps each
                // branch's remembered slots apart when the button toggles.
                composer.startReplaceGroup(1594715927);
                CoroutineScope scope = this.scrollState;
                // The click action is rebuilt when the scope instance or the list state changes,
                // and is reused otherwise.
                boolean scopeChanged = composer.changedInstance(scope) | composer.changed(listState);
                Object onClick = composer.rememberedValue();
                if (scopeChanged || onClick == empty) {
                    onClick = new ScopeLauncher(scope, listState, 1);
                    composer.updateRememberedValue(onClick);
                }
                Function0 action = (Function0) onClick;
                Alignment bottomEnd = Alignment.Companion.getBottomEnd();
                // align is the box-scope modifier; it is valid here because the button is emitted
                // inside the box node.
                Modifier aligned = BoxScopeInstance.INSTANCE.align(Modifier.Companion, bottomEnd);
                boolean alphaChanged = composer.changed(fabAlpha);
                Object layer = composer.rememberedValue();
                // The graphicsLayer block is an AlphaLayer over fabAlpha, rebuilt only when that
                // State object changes, not on each animated value.
                if (alphaChanged || layer == empty) {
                    layer = new AlphaLayer(fabAlpha, 1);
                    composer.updateRememberedValue(layer);
                }
                Modifier fabModifier = Modifiers.paddingEdges(
                        WindowInsetsPadding_androidKt.navigationBarsPadding(GraphicsLayerModifierKt.graphicsLayer(aligned, (Function1) layer)), 0.0F, 0.0F, 16.0F, 98.0F, 3);
                ProvidableCompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
                // Container and content colors both come from the current LocalColorScheme, which
                // is consumed twice from the same key.
                UiKit.floatingButton(action, fabModifier, null, Palette.container((ColorScheme) composer.consume(colorsKey)),
                        Palette.content((ColorScheme) composer.consume(colorsKey)), null, null, IconSet.moduleFabContent, composer, 12582912, 100);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1595709601);
                composer.endReplaceGroup();
            }
            // The first endNode closes the box and the second closes the column, matching the two
            // node starts above.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping leaves the nodes and remembered values of the previous pass in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the kind-1 body: a full-size box holding a vertically scrolling column of rows, with
     * the scroll-to-top button overlaid at the box's bottom end. It takes the same padding,
     * composer and changed-flag arguments as renderContent and returns Unit.INSTANCE. Switch rows
     * read their Boolean states on each pass and write back through InstallManager setter
     * references; choice rows show the current value and get an action built over a MutableState
     * holder.
     */
    private final Object renderSettings(Object paddingArg, Object composerArg, Object changedArg) {
        // These casts restore the kind-1 types stored by the settings constructor; invoke calls
        // this body for every kind other than 0.
        ScrollState columnScroll = (ScrollState) this.viewModel;
        Function0 onDiagnostics = (Function0) this.onBack;
        MutableState languageDialog = (MutableState) this.languageCallback;
        MutableState installerDialog = (MutableState) this.updateCallback;
        MutableState channelDialog = (MutableState) this.concurrentCallback;
        State downloads = (State) this.concurrentDownloads;
        MutableState downloadsDialog = (MutableState) this.downloadCallback;
        State dialogState = (State) this.scrollToTopState;
        PaddingValues innerPadding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // Record whether the padding changed when the caller did not say so
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(innerPadding) ? 4 : 2;
        }
        // Applies the same masked test against 18 as the module list, with bit 0 handed over on
        // its own.
        if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            Modifier.Companion root = Modifier.Companion;
            Modifier padded = PaddingKt.padding(root, innerPadding);
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The outer box only applies the inner padding and fills the space; IME padding and
            // scrolling belong to the inner column.
            Modifier boxModifier = padded.then(fillSize);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiKit.set(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiKit.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            UiKit.set(setKeyHash, composer, keyHashValue);
            Function1 applyDefaults = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            UiKit.run(composer, applyDefaults);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiKit.set(setModifier, composer, materialized);
            // verticalScroll uses columnScroll, the same ScrollState that the scroll-to-top
            // condition and click action read further down.
            Modifier columnModifier = Modifiers.paddingEdges(
                    ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(fillSize), columnScroll, true, null, false), 0.0F, 0.0F, 0.0F, 120.0F, 7);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // The column becomes a child of the box node, which stays open until the final
            // endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UiKit.set(setMeasurePolicy, composer, columnPolicy);
            UiKit.set(setLocals, composer, columnLocals);
            // Receives the column key hash with the same setter and hook that the box node applied
            // one by one.
            NodeHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, applyDefaults);
            UiKit.set(setModifier, composer, columnMaterialized);
            // Section headers, rows and dividers are emitted in source order, which is their order
            // on screen from top to bottom.
            SettingsRows.sectionHeader("Appearance", composer, 6);
            // The icon getter builds the icon once and caches it in a static field, so later passes
            // reuse it. The other icons below come the same way.
            ImageVector darkModeIcon = DarkModeKt.getDarkMode(Icons.Outlined.INSTANCE);
            // The value is read on every pass, so a change to amoledState recomposes this body and
            // the switch shows the new value.
            boolean amoled = (Boolean) this.amoledState.getValue();
            InstallManager installManager = this.settings;
            boolean managerChanged = composer.changedInstance(installManager);
            Object onAmoledChange = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The reference targets setAmoled(boolean) on the current manager and is replaced only
            // when a different manager instance arrives.
            if (managerChanged || onAmoledChange == empty) {
                onAmoledChange = new SetterReference(1, installManager, InstallManager.class, "setAmoled", "setAmoled(Z)V", 0, 0, 10);
                composer.updateRememberedValue(onAmoledChange);
            }
            SettingsRows.switchRow(darkModeIcon, "AMOLED mode", "Pitch black backgrounds when the dark theme is active",
                    amoled, (Function1) (FunctionReference) onAmoledChange, composer, 432);
            ImageVector colorLensIcon = ColorLensKt.getColorLens(Icons.Outlined.INSTANCE);
            boolean systemColors = (Boolean) systemColorsState.getValue();
            boolean managerChanged2 = composer.changedInstance(installManager);
            Object onSystemColorsChange = composer.rememberedValue();
            if (managerChanged2 || onSystemColorsChange == empty) {
                // Follows the same pattern, bound to setSystemColors and rebuilt only for a new
                // manager instance.
                onSystemColorsChange = new SetterReference(1, installManager, InstallManager.class, "setSystemColors", "setSystemColors(Z)V", 0, 0, 11);
                composer.updateRememberedValue(onSystemColorsChange);
            }
            SettingsRows.switchRow(colorLensIcon, "System colors", "Material You colors on Android 12+", systemColors,
                    (Function1) (FunctionReference) onSystemColorsChange, composer, 432);
            ImageVector paletteIcon = PaletteKt.getPalette(Icons.Outlined.INSTANCE);
            State theme = this.themeState;
            // Joins label and mode label with " - "; for example, label Ocean and mode label Dark
            // give Ocean - Dark.
            String themeText = ((AppTheme) theme.getValue()).label + " - " + ((AppTheme) theme.getValue()).modeLabel;
            Object onThemeClick = composer.rememberedValue();
            // Only the empty check guards this slot, so the action is built once from the first
            // themeCallback holder and reused on later passes.
            if (onThemeClick == empty) {
                onThemeClick = new SetFlagAction(themeCallback, 0);
                composer.updateRememberedValue(onThemeClick);
            }
            SettingsRows.clickRow(paletteIcon, "Theme", themeText, (Function0) onThemeClick, composer, 3120, 0);
            // A padded divider closes the Appearance section; the same call later closes
            // Translation and Updates.
            Modifiers.divider(Modifiers.paddingMasked(root, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
            SettingsRows.sectionHeader("Translation", composer, 6);
            ImageVector translateIcon = TranslateKt.getTranslate(Icons.Outlined.INSTANCE);
            boolean autoTranslate = (Boolean) this.autoTranslateState.getValue();
            boolean managerChanged3 = composer.changedInstance(installManager);
            Object onAutoTranslateChange = composer.rememberedValue();
            if (managerChanged3 || onAutoTranslateChange == empty) {
                // Bound to setAutoTranslate on the current manager and rebuilt when the manager
                // instance changes.
                onAutoTranslateChange = new SetterReference(1, installManager, InstallManager.class, "setAutoTranslate", "setAutoTranslate(Z)V", 0, 0, 12);
                composer.updateRememberedValue(onAutoTranslateChange);
            }
            SettingsRows.switchRow(translateIcon, "Translate automatically",
                    "Translate module descriptions and READMEs when they load", autoTranslate,
                    (Function1) (FunctionReference) onAutoTranslateChange, composer, 432);
            ImageVector languageIcon = LanguageKt.getLanguage(Icons.Outlined.INSTANCE);
            State language = this.languageState;
            String languageText;
            // A null language follows the device: the default locale's language code is shown with
            // the suffix. With a default locale of de, the text is the display name of de followed
            // by (device language).
            if ((String) language.getValue() == null) {
                Set codes = LanguageCodes.supported;
                String deviceLanguage = Locale.getDefault().getLanguage();
                languageText = LanguageCodes.displayName(deviceLanguage).concat(" (device language)");
            } else {
                // With a stored code, the display name of that code is shown without the suffix.
                Set codes = LanguageCodes.supported;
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
            SettingsRows.clickRow(languageIcon, "Language", languageText, (Function0) onLanguageClick, composer, 3120, 0);
            Modifiers.divider(Modifiers.paddingMasked(root, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
            SettingsRows.sectionHeader("Updates", composer, 6);
            ImageVector refreshIcon = RefreshKt.getRefresh(Icons.Outlined.INSTANCE);
            boolean managerChanged4 = composer.changedInstance(installManager);
            Object onRefresh = composer.rememberedValue();
            if (managerChanged4 || onRefresh == empty) {
                // ActionReference points at the no-argument refresh() of the current manager and
                // is rebuilt when the manager instance changes.
                onRefresh = new ActionReference(0, installManager, InstallManager.class, "refresh", "refresh()V", 0, 0, 21);
                composer.updateRememberedValue(onRefresh);
            }
            // This row has no subtitle, so null is passed in its place.
            SettingsRows.clickRow(refreshIcon, "Check for updates", null, (Function0) (FunctionReference) onRefresh, composer, 48, 4);
            ImageVector installerIcon = InstallMobileKt.getInstallMobile(Icons.Outlined.INSTANCE);
            // The installer, channel and downloads rows show the current value as subtitle. Their
            // click actions are built over the matching dialog holder, and each is built once
            // because only the empty check guards it.
            String installerText = ((InstallerType) this.installerState.getValue()).label;
            Object onInstallerClick = composer.rememberedValue();
            if (onInstallerClick == empty) {
                onInstallerClick = new SetFlagAction(installerDialog, 2);
                composer.updateRememberedValue(onInstallerClick);
            }
            SettingsRows.clickRow(installerIcon, "Installer", installerText, (Function0) onInstallerClick, composer, 3120, 0);
            ImageVector channelIcon = NewReleasesKt.getNewReleases(Icons.Outlined.INSTANCE);
            String channelText = ((UpdateChannel) updateChannelState.getValue()).label;
            Object onChannelClick = composer.rememberedValue();
            if (onChannelClick == empty) {
                onChannelClick = new SetFlagAction(channelDialog, 3);
                composer.updateRememberedValue(onChannelClick);
            }
            SettingsRows.clickRow(channelIcon, "Update channel", channelText, (Function0) onChannelClick, composer, 3120, 0);
            ImageVector speedIcon = SpeedKt.getSpeed(Icons.Outlined.INSTANCE);
            // The count is joined to the text by concatenation; for example, 3 becomes 3 at a
            // time.
            String downloadsText = ((Number) downloads.getValue()).intValue() + " at a time";
            Object onDownloadsClick = composer.rememberedValue();
            if (onDownloadsClick == empty) {
                onDownloadsClick = new SetFlagAction(downloadsDialog, 4);
                composer.updateRememberedValue(onDownloadsClick);
            }
            SettingsRows.clickRow(speedIcon, "Concurrent downloads", downloadsText, (Function0) onDownloadsClick, composer, 3120, 0);
            Modifiers.divider(Modifiers.paddingMasked(root, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
            SettingsRows.sectionHeader("About", composer, 6);
            ImageVector localCafeIcon = LocalCafeKt.getLocalCafe(Icons.Outlined.INSTANCE);
            boolean managerChanged5 = composer.changedInstance(installManager);
            Object onCoffeeClick = composer.rememberedValue();
            if (managerChanged5 || onCoffeeClick == empty) {
                // LinkAction holds the manager and an index, 0 here and 1 for the source row; it
                // is rebuilt when the manager instance changes.
                onCoffeeClick = new LinkAction(installManager, 0);
                composer.updateRememberedValue(onCoffeeClick);
            }
            SettingsRows.clickRow(localCafeIcon, "Buy me a coffee", "buymeacoffee.com/sample-dev", (Function0) onCoffeeClick, composer, 432, 0);
            // The version row passes no click action, while the diagnostics row passes the
            // caller's onDiagnostics as it is, without remembering it.
            SettingsRows.clickRow(InfoKt.getInfo(Icons.Outlined.INSTANCE), "Modules Manager", "Version 2.2.2", null, composer, 48, 8);
            SettingsRows.clickRow(BugReportKt.getBugReport(Icons.Outlined.INSTANCE), "Diagnostics", "Device, build and cache details", onDiagnostics, composer, 432, 0);
            ImageVector codeIcon = CodeKt.getCode(Icons.Outlined.INSTANCE);
            boolean managerChanged6 = composer.changedInstance(installManager);
            Object onSourceClick = composer.rememberedValue();
            if (managerChanged6 || onSourceClick == empty) {
                onSourceClick = new LinkAction(installManager, 1);
                composer.updateRememberedValue(onSourceClick);
            }
            SettingsRows.clickRow(codeIcon, "View on GitHub", "github.com/sample-dev/lsposed-modules-manager", (Function0) onSourceClick, composer,
                    432, 0);
            // Closes the column, so the button that follows becomes a child of the box and is
            // drawn over the column.
            composer.endNode();
            Object scrolledState = composer.rememberedValue();
            if (scrolledState == empty) {
                // Built once from the first columnScroll and kept, since only the empty check
                // guards this slot; its Boolean result gates the button together with dialogState.
                scrolledState = SnapshotStateKt.derivedStateOf(new ComparisonCondition(columnScroll, 2));
                composer.updateRememberedValue(scrolledState);
            }
            State scrolled = (State) scrolledState;
            // Follows the same target rule as the module list, gated by dialogState. For example,
            // scrolling down with no dialog gives a target of 1 and the button fades in.
            State fabAlpha = AnimateAsStateKt.animateFloatAsState(
                    (PendingDialog) dialogState.getValue() == null && ((Boolean) scrolled.getValue()).booleanValue() ? 1.0F : 0.0F,
                    null, 0.01F, "scrollToTop", null, composer, 3072, 22);
            // Scroll-to-top button, shown while it is not fully faded out
            if (((Number) fabAlpha.getValue()).floatValue() > 0.01F) {
                // Distinct keys for the shown and hidden branches, as in the module list, keep the
                // remembered slots of each branch apart.
                composer.startReplaceGroup(-1382228039);
                CoroutineScope scope = this.scrollState;
                boolean scopeChanged = composer.changedInstance(scope) | composer.changed(columnScroll);
                Object onClick = composer.rememberedValue();
                if (scopeChanged || onClick == empty) {
                    // The click action is bound to the scope and the column's ScrollState and is
                    // rebuilt when either changes.
                    onClick = new TaskLambda(25, scope, columnScroll);
                    composer.updateRememberedValue(onClick);
                }
                Function0 action = (Function0) onClick;
                Alignment bottomEnd = Alignment.Companion.getBottomEnd();
                Modifier aligned = BoxScopeInstance.INSTANCE.align(Modifier.Companion, bottomEnd);
                boolean alphaChanged = composer.changed(fabAlpha);
                Object layer = composer.rememberedValue();
                if (alphaChanged || layer == empty) {
                    // Rebuilt only when the fabAlpha State object changes, not on each animated
                    // value.
                    layer = new AlphaLayer(fabAlpha, 3);
                    composer.updateRememberedValue(layer);
                }
                Modifier fabModifier = Modifiers.paddingEdges(
                        WindowInsetsPadding_androidKt.navigationBarsPadding(GraphicsLayerModifierKt.graphicsLayer(aligned, (Function1) layer)), 0.0F, 0.0F, 16.0F, 98.0F, 3);
                ProvidableCompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
                UiKit.floatingButton(action, fabModifier, null, Palette.container((ColorScheme) composer.consume(colorsKey)),
                        Palette.content((ColorScheme) composer.consume(colorsKey)), null, null, SettingsRows.settingsFabContent, composer, 12582912, 100);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1381390047);
                composer.endReplaceGroup();
            }
            // Closes the box, the only node still open after the column's endNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the kind-1 body. Each settings dependency arrives under the field of the same name,
     * except that viewModel carries the ScrollState and onBack carries the diagnostics action.
     */
    public SettingsScreen(
            ScrollState viewModel,
            CoroutineScope scrollState,
            InstallManager settings,
            Function0 onBack,
            State amoledState,
            State systemColorsState,
            State themeState,
            MutableState themeCallback,
            State autoTranslateState,
            State languageState,
            MutableState languageCallback,
            State installerState,
            MutableState updateCallback,
            State updateChannelState,
            MutableState concurrentCallback,
            State concurrentDownloads,
            MutableState downloadCallback,
            State scrollToTopState) {
        // Marks this instance as the settings body; invoke sends every non-zero kind to
        // renderSettings.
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
