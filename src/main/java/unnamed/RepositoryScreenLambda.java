package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One lambda class serves several composable and scroll callbacks. switchId picks the body in
 * invoke, and each body casts modifier, content and state to the types it needs, so an id paired
 * with the wrong arguments fails with ClassCastException on its first call.
 */
public final class RepositoryScreenLambda implements SuspendFunction2 {
    public final int switchId;
    public final Object modifier;
    public final Object state;
    public final Object content;

    /**
     * Parameters come as modifier, state, content, while the other constructors take content
     * before state.
     */
    public RepositoryScreenLambda(final UiModifier modifier, final ModuleSource state, final ComposableContent content) {
        this.switchId = 1;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
    }

    public RepositoryScreenLambda(final Object modifier, final Object content, final Object state, final int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
    }

    public RepositoryScreenLambda(final Object modifier, final Object content, final Object state, final int unusedFlag, final int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int switchId = this.switchId;
        final EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        final SentinelValue empty = ComposerSentinels.EMPTY;
        final UnitValue unit = UnitValue.INSTANCE;
        final Object state = this.state;
        final Object content = this.content;
        final Object modifier = this.modifier;
        switch (switchId) {
            // Any id without its own case ends up here. The caller's flags are unboxed and
            // dropped, and the scaffold always gets updateChangedFlags(1).
            default: {
                final ComposableContent topBar = (ComposableContent)modifier;
                final ComposableContent body = (ComposableContent)content;
                final InsetsSpec insets = (InsetsSpec)state;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                ScaffoldKit.scaffold(topBar, body, insets, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            case 0: {
                final RepoModule repoModule = (RepoModule)modifier;
                final ObservedState repoIndex = (ObservedState)content;
                final ModuleSource moduleSource = (ModuleSource)state;
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                final HorizontalAlign columnAlign = Alignments.COLUMN_ITEMS;
                final VerticalArrangement columnSpacing = LayoutKit.COLUMN_SPACING;
                // The second argument is false only when the low two bits equal 2: flags 6 (0b110)
                // give false, 7 gives true. When shouldExecute returns false the whole group is
                // skipped.
                if (!composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Emitting a layout node: start it, create it while inserting or reuse the
                    // existing one otherwise, then apply policy, locals, key hash and modifier to
                    // that node. The matching end(true) closes this branch.
                    final ColumnPolicy columnPolicy = ColumnKit.columnPolicy(columnSpacing, columnAlign, composer, 0);
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final LocalMap locals = composer.currentLocals();
                    final UiModifier materialized = ResultWrapper.materializeModifier(composer, baseModifier);
                    NodeCompanionHolder.companion.getClass();
                    final NodeFactory factory = NodeOps.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeHelpers.update(NodeOps.setPolicy, composer, columnPolicy);
                    ComposeHelpers.update(NodeOps.setLocals, composer, locals);
                    final Integer value = hashCode;
                    ComposeHelpers.update(NodeOps.setKeyHash, composer, value);
                    ComposeHelpers.initKeyHash(composer, NodeOps.applyKeyHash);
                    ComposeHelpers.update(NodeOps.setModifier, composer, materialized);
                    final TextStyleSpec bodyStyle = ((TypeScale)composer.consume(TypeScaleLocal.LOCAL)).bodyStyle;
                    TextKit.text("Used for the owner, avatar, README and release links when the index points to a fork or the wrong repository.", null, ((ColorPalette)composer.consume(PaletteLocal.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 131066);
                    final Map map = (Map)repoIndex.getValue();
                    // Uses | rather than || so changed(map) is still called when the module
                    // changed, keeping the composer calls the same on every pass.
                    final boolean changed = composer.changed(repoModule) | composer.changed(map);
                    Object entries = composer.rememberedValue();
                    // The list is rebuilt only when the module or the index map changed, or
                    // nothing was remembered yet. Otherwise the previous sorted list is reused.
                    if (changed || entries == empty) {
                        final String githubRepo = repoModule.getGithubRepo();
                        // A package missing from the index gives an empty list instead of null.
                        List known = (List)((Map)repoIndex.getValue()).get(repoModule.packageName);
                        if (known == null) {
                            known = EmptyItems.INSTANCE;
                        }
                        // The module's own repo is appended last with no other details, so if the
                        // index already lists it, the index entry wins the de-duplication below.
                        final List withCurrent = githubRepo != null ? ListUtils.plus(known, new RepoEntry(githubRepo, null, null)) : known;
                        // keep only the first entry of each repository
                        final HashSet seen = new HashSet();
                        final ArrayList unique = new ArrayList();
                        final Iterator iterator = withCurrent.iterator();
                        while (iterator.hasNext()) {
                            final Object next = iterator.next();
                            // HashSet.add returns false for a repo already seen, so [a, b, a]
                            // keeps the first a and b.
                            if (seen.add(((RepoEntry)next).repo)) {
                                unique.add(next);
                            }
                        }
                        // Sorting runs after de-duplication, so which duplicate survives depends
                        // on list order, not on the comparator.
                        entries = ListUtils.sortedWith(unique, new EntryComparator(16));
                        composer.updateRememberedValue(entries);
                    }
                    final List list = (List)entries;
                    // The picker appears only with two or more distinct repos; with zero or one,
                    // only the text field is shown. Each branch opens a group with its own key, so
                    // switching between them never reuses the other's slots.
                    if (list.size() > 0x1) {
                        composer.startGroup(-481746848);
                        SpacerKit.spacer(composer, SizeModifiers.height(baseModifier, 10.0f));
                        TextKit.text("Repositories in the index", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypeScale)composer.consume(TypeScaleLocal.LOCAL)).titleStyle, composer, 6, 0, 131070);
                        SpacerKit.spacer(composer, SizeModifiers.height(baseModifier, 4.0f));
                        // The list grows up to 200 high and scrolls beyond that.
                        final UiModifier scrollModifier = ScrollKit.verticalScroll(SizeModifiers.heightIn(baseModifier, 0.0f, 200.0f, 1), ScrollKit.rememberScrollState(composer));
                        final ColumnPolicy listPolicy = ColumnKit.columnPolicy(columnSpacing, columnAlign, composer, 0);
                        final int listHash = Long.hashCode(composer.compoundKeyHash);
                        final LocalMap listLocals = composer.currentLocals();
                        final UiModifier listModifier = ResultWrapper.materializeModifier(composer, scrollModifier);
                        NodeCompanionHolder.companion.getClass();
                        final NodeFactory listFactory = NodeOps.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(listFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposeHelpers.update(NodeOps.setPolicy, composer, listPolicy);
                        ComposeHelpers.update(NodeOps.setLocals, composer, listLocals);
                        final Integer listHashValue = listHash;
                        ComposeHelpers.update(NodeOps.setKeyHash, composer, listHashValue);
                        ComposeHelpers.initKeyHash(composer, NodeOps.applyKeyHash);
                        ComposeHelpers.update(NodeOps.setModifier, composer, listModifier);
                        // Wraps the loop; the end(false) after the loop closes it.
                        composer.startGroup(-1981851682);
                        for (final RepoEntry repoEntry : (List<RepoEntry>)list) {
                            final FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                            // Each entry keeps two remembered handlers, this one for the whole row
                            // and one for the radio button below. Both are rebuilt when the entry
                            // instance changes.
                            final boolean clickChanged = composer.changedInstance(repoEntry);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new EntrySelectLambda(repoEntry, moduleSource, 0);
                                composer.updateRememberedValue(onClick);
                            }
                            // The row is clickable across the full width and padded 4 vertically.
                            final UiModifier rowModifier = ModifierKit.padding(ModifierKit.clickable(fillWidth, false, null, (Supplier)onClick, 15), 0.0f, 4.0f, 1);
                            final VerticalAlign rowAlign = Alignments.ROW_ITEMS_CENTERED;
                            final RowPolicy rowPolicy = RowKit.rowPolicy(LayoutKit.ROW_SPACING, rowAlign, composer, 48);
                            final int rowHash = Long.hashCode(composer.compoundKeyHash);
                            final LocalMap rowLocals = composer.currentLocals();
                            final UiModifier rowMaterialized = ResultWrapper.materializeModifier(composer, rowModifier);
                            NodeCompanionHolder.companion.getClass();
                            final NodeFactory rowFactory = NodeOps.factory;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(rowFactory);
                            }
                            else {
                                composer.useNode();
                            }
                            final NodeSetter setPolicy = NodeOps.setPolicy;
                            ComposeHelpers.update(setPolicy, composer, rowPolicy);
                            final NodeSetter setLocals = NodeOps.setLocals;
                            ComposeHelpers.update(setLocals, composer, rowLocals);
                            final Integer rowHashValue = rowHash;
                            final NodeSetter setKeyHash = NodeOps.setKeyHash;
                            ComposeHelpers.update(setKeyHash, composer, rowHashValue);
                            final NodeInit applyKeyHash = NodeOps.applyKeyHash;
                            ComposeHelpers.initKeyHash(composer, applyKeyHash);
                            final NodeSetter setModifier = NodeOps.setModifier;
                            ComposeHelpers.update(setModifier, composer, rowMaterialized);
                            // Selection follows the text field's current value, so typing a listed
                            // repo by hand also selects its row.
                            final boolean selected = Equality.areEqual((String)moduleSource.getValue(), repoEntry.repo);
                            final boolean selectChanged = composer.changedInstance(repoEntry);
                            Object onSelect = composer.rememberedValue();
                            if (selectChanged || onSelect == empty) {
                                onSelect = new EntrySelectLambda(repoEntry, moduleSource, 1);
                                composer.updateRememberedValue(onSelect);
                            }
                            RadioKit.radioButton(selected, (Supplier)onSelect, null, false, null, composer, 0);
                            final WeightModifier weight = new WeightModifier(1.0f, true);
                            final ColumnPolicy textPolicy = ColumnKit.columnPolicy(columnSpacing, columnAlign, composer, 0);
                            final int textHash = Long.hashCode(composer.compoundKeyHash);
                            final LocalMap textLocals = composer.currentLocals();
                            final UiModifier textModifier = ResultWrapper.materializeModifier(composer, weight);
                            // A nested column for the repo name and release line takes the
                            // remaining row width through the weight modifier.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(rowFactory);
                            }
                            else {
                                composer.useNode();
                            }
                            ComposeHelpers.update(setPolicy, composer, textPolicy);
                            ComposeHelpers.update(setLocals, composer, textLocals);
                            NodeHelpers.updateKeyHash(textHash, composer, setKeyHash, composer, applyKeyHash);
                            ComposeHelpers.update(setModifier, composer, textModifier);
                            final String repo = repoEntry.repo;
                            final LocalKey typeScaleLocal = TypeScaleLocal.LOCAL;
                            TextKit.text(repo, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((TypeScale)composer.consume(typeScaleLocal)).entryStyle, composer, 0, 0, 131070);
                            final String lastRelease = repoEntry.lastRelease;
                            // With no release an empty group is still opened, so every entry has
                            // the same group shape.
                            if (lastRelease == null) {
                                composer.startGroup(-377609423);
                                composer.end(false);
                            }
                            else {
                                composer.startGroup(-377609422);
                                // Only the text before the first 'T' is kept, so "X1TY2" shows as
                                // "Last release X1".
                                final String releaseText = "Last release ".concat(StringUtils.substringBefore(lastRelease, 'T'));
                                final TextStyleSpec captionStyle = ((TypeScale)composer.consume(typeScaleLocal)).captionStyle;
                                TextKit.text(releaseText, null, ((ColorPalette)composer.consume(PaletteLocal.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 131066);
                                composer.end(false);
                            }
                            // Closes the text column node; the end(true) after the "Current" label
                            // closes the row.
                            composer.end(true);
                            // Marks the entry that matches the module's current repo.
                            if (Equality.areEqual(repoEntry.repo, repoModule.getGithubRepo())) {
                                composer.startGroup(-1990902553);
                                final TextStyleSpec captionStyle = ((TypeScale)composer.consume(typeScaleLocal)).captionStyle;
                                TextKit.text("Current", null, ((ColorPalette)composer.consume(PaletteLocal.LOCAL)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 131066);
                                composer.end(false);
                            }
                            else {
                                composer.startGroup(-1990590972);
                                composer.end(false);
                            }
                            composer.end(true);
                        }
                        // Closes the loop group, then the scrolling column node.
                        composer.end(false);
                        composer.end(true);
                        SpacerKit.spacer(composer, SizeModifiers.height(baseModifier, 10.0f));
                        final TextStyleSpec hintStyle = ((TypeScale)composer.consume(TypeScaleLocal.LOCAL)).captionStyle;
                        TextKit.text("Or enter another repository", null, ((ColorPalette)composer.consume(PaletteLocal.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 131066);
                        SpacerKit.spacer(composer, SizeModifiers.height(baseModifier, 6.0f));
                        composer.end(false);
                    }
                    else {
                        composer.startGroup(-478775436);
                        composer.end(false);
                    }
                    final String s = (String)moduleSource.getValue();
                    final FillModifier fieldWidth = SizeModifiers.FILL_WIDTH;
                    Object onValueChange = composer.rememberedValue();
                    // Created on the first pass only and reused after that.
                    if (onValueChange == empty) {
                        onValueChange = new StateUpdateLambda(moduleSource, 7);
                        composer.updateRememberedValue(onValueChange);
                    }
                    ComposeHelpers.textField(s, (Predicate)onValueChange, fieldWidth, false, null, LambdaKit.REPO_FIELD_LABEL, null, null, null, null, null, true, 0, 0, null, null, composer, 12583344, 8257400);
                    // Closes the outer column opened at the top of this case.
                    composer.end(true);
                }
                return unit;
            }
            case 1: {
                final UiModifier boxModifier = (UiModifier)modifier;
                final ModuleSource moduleSource2 = (ModuleSource)state;
                final ComposableContent boxContent = (ComposableContent)content;
                final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                // Uses the same skip test as case 0.
                if (!composer2.shouldExecute(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    composer2.skipToGroupEnd();
                }
                else {
                    Object onLayout;
                    // The layout-change handler is created once and reused.
                    if ((onLayout = composer2.rememberedValue()) == empty) {
                        onLayout = new StateUpdateLambda(moduleSource2, 0);
                        composer2.updateRememberedValue(onLayout);
                    }
                    final UiModifier observed = LayoutModifiers.onLayoutChange(boxModifier, (Predicate)onLayout);
                    final BoxPolicy boxPolicy = BoxKit.boxPolicy(Alignments.BOX_CONTENT, true);
                    final int hashCode5 = Long.hashCode(composer2.compoundKeyHash);
                    final LocalMap boxLocals = composer2.currentLocals();
                    final UiModifier boxMaterialized = ResultWrapper.materializeModifier(composer2, observed);
                    NodeCompanionHolder.companion.getClass();
                    final NodeFactory boxFactory = NodeOps.factory;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(boxFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    ComposeHelpers.update(NodeOps.setPolicy, composer2, boxPolicy);
                    ComposeHelpers.update(NodeOps.setLocals, composer2, boxLocals);
                    ComposeHelpers.update(NodeOps.setKeyHash, composer2, Integer.valueOf(hashCode5));
                    ComposeHelpers.initKeyHash(composer2, NodeOps.applyKeyHash);
                    ComposeHelpers.update(NodeOps.setModifier, composer2, boxMaterialized);
                    // Content runs with zero flags inside the box node, which end(true) then
                    // closes.
                    boxContent.invoke(composer2, 0);
                    composer2.end(true);
                }
                return unit;
            }
            case 14: {
                // The second Float is unboxed and ignored.
                final FloatAccumulator accumulator = (FloatAccumulator)modifier;
                final ScrollHandler handler = (ScrollHandler)content;
                final ScrollHandlerHolder holder = (ScrollHandlerHolder)state;
                final float floatValue = (Float)o;
                ((Float)o2).floatValue();
                // scroll by the change since the last call and keep track of what was consumed
                final long offset = handler.toOffset(handler.reverseIfNeeded(floatValue - accumulator.value));
                // The target handler is read from the holder on every call.
                final ScrollHandler target = holder.handler;
                final float consumed = handler.reverseIfNeeded(handler.toFloat(target.dispatchScroll(target.scrollScope, offset, 1)));
                // With accumulator 10 and a new value of 25, the call asks for 15. If 12 is
                // consumed the accumulator becomes 22, so a repeated 25 asks only for the
                // remaining 3.
                accumulator.value += consumed;
                return unit;
            }
            case 13: {
                final ScopeRef scope = (ScopeRef)modifier;
                final ScrollTarget scrollTarget = (ScrollTarget)content;
                final AnchorState anchorState = (AnchorState)state;
                final float floatValue = (Float)o;
                ((Float)o2).floatValue();
                // Starts the scroll in scope and returns at once without waiting for it.
                LambdaKit.launch(scope, null, new ScrollToLambda(floatValue, scrollTarget, anchorState, null), 3);
                return unit;
            }
            case 12: {
                final AnchorState anchorState = (AnchorState)modifier;
                final AnchorConfig anchorConfig = (AnchorConfig)content;
                final ComposableContent anchoredContent = (ComposableContent)state;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Caller flags are dropped and updateChangedFlags(385) is always passed.
                AnchorLayout.anchored(anchorState, anchorConfig, anchoredContent, composer, ComposeFlags.updateChangedFlags(385));
                return unit;
            }
            case 11: {
                final ModuleManagerViewModel viewModel = (ModuleManagerViewModel)modifier;
                final String packageName = (String)content;
                final ModuleSource moduleSource4 = (ModuleSource)state;
                final Composer composer6 = (Composer)o;
                final int intValue6 = (Integer)o2;
                if (composer6.shouldExecute(intValue6 & 0x1, (intValue6 & 0x3) != 0x2)) {
                    final RowPolicy rowPolicy = RowKit.rowPolicy(LayoutKit.ROW_SPACING, Alignments.ROW_ITEMS, composer6, 0);
                    final int hashCode7 = Long.hashCode(composer6.compoundKeyHash);
                    final LocalMap rowLocals = composer6.currentLocals();
                    final UiModifier rowMaterialized = ResultWrapper.materializeModifier(composer6, baseModifier);
                    NodeCompanionHolder.companion.getClass();
                    final NodeFactory rowFactory = NodeOps.factory;
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(rowFactory);
                    }
                    else {
                        composer6.useNode();
                    }
                    ComposeHelpers.update(NodeOps.setPolicy, composer6, rowPolicy);
                    ComposeHelpers.update(NodeOps.setLocals, composer6, rowLocals);
                    final Integer hashValue = hashCode7;
                    ComposeHelpers.update(NodeOps.setKeyHash, composer6, hashValue);
                    ComposeHelpers.initKeyHash(composer6, NodeOps.applyKeyHash);
                    ComposeHelpers.update(NodeOps.setModifier, composer6, rowMaterialized);
                    final OverrideStore overrides = viewModel.repository.overrideStore;
                    // The clear button shows only while an override is stored for this package.
                    // Otherwise an empty group with its own key keeps the slots apart.
                    if ((String)((Map)((MutableStateHolder)overrides.overridesState).getValue()).get(packageName) != null) {
                        composer6.startGroup(-410943425);
                        // Uses | so both checks run on every pass, as in case 0.
                        final boolean changed = composer6.changedInstance(viewModel) | composer6.changed(packageName);
                        Object onClear = composer6.rememberedValue();
                        if (changed || onClear == empty) {
                            onClear = new OverrideClearLambda(viewModel, packageName, moduleSource4, 0);
                            composer6.updateRememberedValue(onClear);
                        }
                        LayoutKit.textButton((Supplier)onClear, null, false, null, null, null, LambdaKit.ACTION_LABEL, composer6, 805306368, 510);
                        composer6.end(false);
                    }
                    else {
                        composer6.startGroup(-410718551);
                        composer6.end(false);
                    }
                    Object onClose = composer6.rememberedValue();
                    if (onClose == empty) {
                        // StateSetterLambda case 15 sets the state to false.
                        onClose = new StateSetterLambda(moduleSource4, 15);
                        composer6.updateRememberedValue(onClose);
                    }
                    LayoutKit.textButton((Supplier)onClose, null, false, null, null, null, LambdaKit.CLOSE_LABEL, composer6, 805306374, 510);
                    composer6.end(true);
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                final VersionEntry versionEntry = (VersionEntry)modifier;
                final Predicate predicate = (Predicate)content;
                final Supplier supplier = (Supplier)state;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                VersionKit.versionRow(versionEntry, predicate, supplier, composer, ComposeFlags.updateChangedFlags(9));
                return unit;
            }
            case 9: {
                // o2 is never read here; the dialog always gets fixed flags.
                DefaultThreshold.inputDialog((String)modifier, (Supplier)content, (Predicate)state, (Composer)o, ComposeFlags.updateChangedFlags(49));
                return unit;
            }
            case 8: {
                final ModuleManagerViewModel moduleManagerViewModel = (ModuleManagerViewModel)modifier;
                final SelectedModule selectedModule = (SelectedModule)content;
                final ModuleSource moduleSource3 = (ModuleSource)state;
                final Composer composer3 = (Composer)o;
                final int intValue3 = (Integer)o2;
                if (composer3.shouldExecute(intValue3 & 0x1, (intValue3 & 0x3) != 0x2)) {
                    // The reset handler is rebuilt when either instance changes, and | keeps both
                    // checks running.
                    final boolean changed = composer3.changedInstance(moduleManagerViewModel) | composer3.changedInstance(selectedModule);
                    Object onReset = composer3.rememberedValue();
                    if (changed || onReset == empty) {
                        onReset = new ResetLambda(moduleManagerViewModel, selectedModule, moduleSource3, 4);
                        composer3.updateRememberedValue(onReset);
                    }
                    LayoutKit.textButton((Supplier)onReset, null, false, null, null, null, ScrollKit.RESET_LABEL, composer3, 805306368, 510);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                DefaultThreshold.batchDialog((BatchProgress)modifier, (Supplier)content, (Supplier)state, (Composer)o, ComposeFlags.updateChangedFlags(9));
                return unit;
            }
            case 6: {
                final String s2 = (String)modifier;
                final String s3 = (String)content;
                final Supplier supplier3 = (Supplier)state;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                MessageKit.messageRow(s2, s3, supplier3, composer, ComposeFlags.updateChangedFlags(7));
                return unit;
            }
            case 5: {
                final String title = (String)modifier;
                final List items = (List)content;
                final Supplier onDismiss = (Supplier)state;
                final Composer composer4 = (Composer)o;
                final int intValue4 = (Integer)o2;
                final int n4 = intValue4 & 0x1;
                boolean b9;
                if ((intValue4 & 0x3) != 0x2) {
                    b9 = true;
                }
                else {
                    b9 = false;
                }
                if (composer4.shouldExecute(n4, b9)) {
                    final VerticalArrangement spacing = LayoutKit.COLUMN_SPACING;
                    final HorizontalAlign align = Alignments.COLUMN_ITEMS;
                    // Zero is passed as flags to the column policy, the card actions and the
                    // footer alike.
                    final int n5 = 0;
                    final ColumnPolicy columnPolicy = ColumnKit.columnPolicy(spacing, align, composer4, n5);
                    final int hashCode6 = Long.hashCode(composer4.compoundKeyHash);
                    final LocalMap locals = composer4.currentLocals();
                    final UiModifier materialized = ResultWrapper.materializeModifier(composer4, baseModifier);
                    NodeCompanionHolder.companion.getClass();
                    final NodeFactory factory = NodeOps.factory;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory);
                    }
                    else {
                        composer4.useNode();
                    }
                    ComposeHelpers.update(NodeOps.setPolicy, composer4, columnPolicy);
                    ComposeHelpers.update(NodeOps.setLocals, composer4, locals);
                    ComposeHelpers.update(NodeOps.setKeyHash, composer4, Integer.valueOf(hashCode6));
                    ComposeHelpers.initKeyHash(composer4, NodeOps.applyKeyHash);
                    ComposeHelpers.update(NodeOps.setModifier, composer4, materialized);
                    CardKit.card(LambdaKit.composableLambda(-72713675, new CardHeaderLambda(13, title, items), composer4), null, LambdaKit.composableLambda(-299934665, new CardActionsLambda(onDismiss, n5), composer4), null, 0.0f, null, ColorKit.cardColors(((ColorPalette)composer4.consume(PaletteLocal.LOCAL)).cardContainer, composer4), composer4, 390, 186);
                    FooterKit.footer(n5, composer4);
                    composer4.end(true);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                final UiModifier controllerModifier = (UiModifier)modifier;
                final ModuleUpdateController moduleUpdateController = (ModuleUpdateController)content;
                final ComposableContent controllerContent = (ComposableContent)state;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                ResultWrapper.controllerLayout(controllerModifier, moduleUpdateController, controllerContent, composer, ComposeFlags.updateChangedFlags(385));
                return unit;
            }
            case 3: {
                final ComposableContent firstSlot = (ComposableContent)modifier;
                final UiModifier slotModifier = (UiModifier)content;
                final ComposableContent secondSlot = (ComposableContent)state;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                ResultWrapper.slotLayout(firstSlot, slotModifier, secondSlot, composer, ComposeFlags.updateChangedFlags(391));
                return unit;
            }
            case 2: {
                final TabState tabState = (TabState)modifier;
                final ModuleManagerViewModel moduleManagerViewModel2 = (ModuleManagerViewModel)content;
                final UiModifier tabsModifier = (UiModifier)state;
                final Composer composer5 = (Composer)o;
                ((Integer)o2).intValue();
                CollectionUtils.tabs(tabState, moduleManagerViewModel2, tabsModifier, composer5, ComposeFlags.updateChangedFlags(65));
                return unit;
            }
        }
    }
}
