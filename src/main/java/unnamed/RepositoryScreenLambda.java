/*
 * One Function2 class stands in for many small Compose bodies and callbacks. The constructor
 * stores switchId and three Object slots, and invoke casts the slots and its two arguments to
 * whatever the branch for that id needs. For most ids the first argument is the Composer and the
 * second the changed flags. Several of those ids only forward to another composable with fixed
 * flags. Ids 0, 1, 5 and 11 emit layout nodes themselves, and id 8 emits a single button. Ids 13
 * and 14 take two Floats and drive scrolling instead.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class RepositoryScreenLambda implements Function2 {
    /**
     * Fixed at construction, switchId picks the branch in invoke, so one instance always behaves
     * the same way.
     */
    public final int switchId;
    /**
     * The three Object slots have no fixed meaning: each branch casts them to its own types. Case
     * 0 reads modifier as RepoModule, content as State and state as MutableState, while case 13
     * reads them as a scope, a scroll target and an anchor state, so callers must fill the slots
     * the chosen id expects.
     */
    public final Object modifier;
    public final Object state;
    public final Object content;

    /**
     * This constructor always sets switchId to 1, the size-reporting box. Its parameter order is
     * (modifier, state, content), while the other two constructors take content before state.
     */
    public RepositoryScreenLambda(final Modifier modifier, final MutableState state, final Function2 content) {
        this.switchId = 1;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
    }

    /**
     * General constructor: the second argument goes to content and the third to state.
     */
    public RepositoryScreenLambda(final Object modifier, final Object content, final Object state, final int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
    }

    /**
     * Stores the same fields as the four-argument constructor; the fourth argument is not kept,
     * and only the last one sets switchId.
     */
    public RepositoryScreenLambda(final Object modifier, final Object content, final Object state, final int unusedFlag, final int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object composerOrValue, final Object changedOrValue) {
        final int switchId = this.switchId;
        // The plain empty Modifier, used as is for the outer columns and as the base for spacer
        // and scroll modifiers.
        final Modifier.Companion baseModifier = Modifier.Companion;
        // Composer.Empty marks a remembered slot that has never been written. Each remember step
        // below compares against it so the value is built on first composition.
        final Object empty = Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
        final Object state = this.state;
        final Object content = this.content;
        final Object modifier = this.modifier;
        switch (switchId) {
            // Any id without its own case, such as 15, lands here and hands the three slots to
            // ScaffoldKit.scaffold. The incoming flags are unboxed but not used; fixed flags go
            // through updateChangedFlags instead.
            default: {
                final Function2 topBar = (Function2)modifier;
                final Function2 body = (Function2)content;
                final WindowInsets insets = (WindowInsets)state;
                final Composer composer = (Composer)composerOrValue;
                ((Integer)changedOrValue).intValue();
                ScaffoldKit.scaffold(topBar, body, insets, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            // Repository picker. It shows an explanatory line, then a scrollable radio list when
            // two or more distinct repositories are known for the module, and finally a text field
            // bound to moduleSource.
            case 0: {
                final RepoModule repoModule = (RepoModule)modifier;
                final State repoIndex = (State)content;
                final MutableState moduleSource = (MutableState)state;
                final Composer composer = (Composer)composerOrValue;
                final int flags = (Integer)changedOrValue;
                final Alignment.Horizontal columnAlign = Alignment.Companion.getStart();
                final Arrangement.Vertical columnSpacing = Arrangement.INSTANCE.getTop();
                // Flags of 2 pass false here, leaving the choice to skip with the composer. Flags
                // of 0, 1 or 3 pass true, so the body runs. The other composable branches use the
                // same test.
                if (!composer.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Emitting a layout node: start it, create it while inserting or reuse the
                    // existing one otherwise, then apply policy, locals, key hash and modifier to
                    // that node. The matching endNode() closes this branch.
                    final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, columnAlign, composer, 0);
                    // The long composite key hash is narrowed to an int with Long.hashCode before
                    // it is stored on the node.
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    ComposeUiNode.Companion.getClass();
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    final Integer value = hashCode;
                    UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, value);
                    UiKit.run(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    final TextStyle bodyStyle = ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    // Helper text in the onSurfaceVariant color and bodyMedium style. The
                    // remaining arguments are positional defaults passed straight to Texts.text.
                    Texts.text("Used for the owner, avatar, README and release links when the index points to a fork or the wrong repository.", null, ColorSchemes.onSurfaceVariant((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 131066);
                    // Reading repoIndex.getValue() inside composition subscribes this scope to the
                    // index. The same map is what composer.changed compares, so a new index map
                    // rebuilds the list.
                    final Map map = (Map)repoIndex.getValue();
                    // The non-short-circuit | makes both changed() calls run on every pass, so
                    // each records its current argument in its slot. With ||, a true first result
                    // would skip the second call.
                    final boolean changed = composer.changed(repoModule) | composer.changed(map);
                    Object entries = composer.rememberedValue();
                    // The list is rebuilt only when the module or the index map changed, or on
                    // first composition. Otherwise the sorted list remembered on the previous pass
                    // is reused.
                    if (changed || entries == empty) {
                        final String githubRepo = repoModule.getGithubRepo();
                        // The index is keyed by packageName. A package without an entry gets
                        // EmptyList rather than null, so the steps below need no null check.
                        List known = (List)((Map)repoIndex.getValue()).get(repoModule.packageName);
                        if (known == null) {
                            known = EmptyList.INSTANCE;
                        }
                        // The module's own githubRepo, when not null, is appended last as an entry
                        // with only the repo filled in. It therefore appears even when the index
                        // does not list it.
                        final List withCurrent = githubRepo != null ? CollectionsKt.plus(known, new ReleaseDate(githubRepo, null, null)) : known;
                        // keep only the first entry of each repository
                        final HashSet seen = new HashSet();
                        final ArrayList unique = new ArrayList();
                        final Iterator iterator = withCurrent.iterator();
                        while (iterator.hasNext()) {
                            final Object next = iterator.next();
                            // seen.add returns false for a repo already met. Because githubRepo
                            // was appended last, an index entry for the same repo wins over the
                            // bare one: index [A, B] plus current B yields [A, B], with B keeping
                            // its index data.
                            if (seen.add(((ReleaseDate)next).repo)) {
                                unique.add(next);
                            }
                        }
                        // The unique entries are sorted with EntryComparator(16), and the result
                        // is stored in the slot for later passes.
                        entries = CollectionsKt.sortedWith(unique, new EntryComparator(16));
                        composer.updateRememberedValue(entries);
                    }
                    // entries now holds either the freshly built or the remembered sorted list.
                    final List list = (List)entries;
                    // The picker appears only for two or more entries. With one, for example just
                    // the module's own repo, the else branch emits an empty group and only the
                    // text field follows.
                    if (list.size() > 0x1) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the two layouts apart when the count crosses two.
                        composer.startReplaceGroup(-481746848);
                        // Vertical rhythm: 10 of space, the title, 4, then the list; after the
                        // list come 10, the hint line and 6 before the field.
                        SpacerKt.Spacer(Sizes.height(baseModifier, 10.0f), composer, 0);
                        Texts.text("Repositories in the index", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composer, 6, 0, 131070);
                        SpacerKt.Spacer(Sizes.height(baseModifier, 4.0f), composer, 0);
                        // Passes 0 and 200 to Sizes.heightIn, then adds vertical scrolling backed
                        // by a scroll state remembered at position 0.
                        final Modifier scrollModifier = ScrollKt.verticalScroll(Sizes.heightIn(baseModifier, 0.0f, 200.0f, 1), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        final MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, columnAlign, composer, 0);
                        final int listHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        final CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                        final Modifier listModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        ComposeUiNode.Companion.getClass();
                        final Function0 listFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(listFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, listPolicy);
                        UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, listLocals);
                        final Integer listHashValue = listHash;
                        UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, listHashValue);
                        UiKit.run(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, listModifier);
                        // Wraps the loop; the endReplaceGroup() after the loop closes it.
                        composer.startReplaceGroup(-1981851682);
                        for (final ReleaseDate repoEntry : (List<ReleaseDate>)list) {
                            final Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                            // Both click handlers are keyed on the entry instance through
                            // changedInstance, so a different ReleaseDate object at this position
                            // rebuilds them. moduleSource is captured but not compared.
                            final boolean clickChanged = composer.changedInstance(repoEntry);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                // Mode 0 serves the whole-row click and mode 1 the radio button
                                // below. Both get the same entry and moduleSource.
                                onClick = new EntrySelectLambda(repoEntry, moduleSource, 0);
                                composer.updateRememberedValue(onClick);
                            }
                            // The row fills the width and is clickable, so a tap anywhere on it,
                            // not only on the radio, runs the mode-0 handler.
                            // Modifiers.paddingMasked then adds 4 of padding on the row.
                            final Modifier rowModifier = Modifiers.paddingMasked(Modifiers.clickable(fillWidth, false, null, (Function0)onClick, 15), 0.0f, 4.0f, 1);
                            final Alignment.Vertical rowAlign = Alignment.Companion.getCenterVertically();
                            // Centers the radio, the text column and the label on one vertical
                            // line.
                            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlign, composer, 48);
                            final int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            final CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            final Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            ComposeUiNode.Companion.getClass();
                            final Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(rowFactory);
                            }
                            else {
                                composer.useNode();
                            }
                            // The node setters are kept in locals because the nested text column
                            // below reuses them.
                            final Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            UiKit.set(setPolicy, composer, rowPolicy);
                            final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            UiKit.set(setLocals, composer, rowLocals);
                            final Integer rowHashValue = rowHash;
                            final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            UiKit.set(setKeyHash, composer, rowHashValue);
                            final Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                            UiKit.run(composer, applyKeyHash);
                            final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            UiKit.set(setModifier, composer, rowMaterialized);
                            // selected is an exact String equality between the field's text and
                            // the entry's repo. Typing a listed repo into the field therefore also
                            // checks its radio, but a different letter case does not match.
                            final boolean selected = Intrinsics.areEqual((String)moduleSource.getValue(), repoEntry.repo);
                            final boolean selectChanged = composer.changedInstance(repoEntry);
                            Object onSelect = composer.rememberedValue();
                            if (selectChanged || onSelect == empty) {
                                onSelect = new EntrySelectLambda(repoEntry, moduleSource, 1);
                                composer.updateRememberedValue(onSelect);
                            }
                            RadioButtonKt.RadioButton(selected, (Function0)onSelect, null, false, null, null, composer, 0, 60);
                            // Weight 1 with fill true gives the text column all the row width left
                            // over after the radio and label.
                            final LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                            final MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, columnAlign, composer, 0);
                            final int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            final CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                            final Modifier textModifier = ComposedModifierKt.materializeModifier(composer, weight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                // The text column node is built with the same ComposeUiNode
                                // constructor as the row.
                                composer.createNode(rowFactory);
                            }
                            else {
                                composer.useNode();
                            }
                            UiKit.set(setPolicy, composer, textPolicy);
                            UiKit.set(setLocals, composer, textLocals);
                            // NodeHelpers.applyKeyHash receives textHash with the same key-hash
                            // setter and deactivation assertion, in place of the separate
                            // UiKit.set and UiKit.run calls used for the other nodes.
                            NodeHelpers.applyKeyHash(textHash, composer, setKeyHash, composer, applyKeyHash);
                            UiKit.set(setModifier, composer, textModifier);
                            final String repo = repoEntry.repo;
                            final CompositionLocal typeScaleLocal = TypographyKt.getLocalTypography();
                            Texts.text(repo, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(typeScaleLocal)).getBodyLarge(), composer, 0, 0, 131070);
                            final String lastRelease = repoEntry.publishedAt;
                            // Each branch has its own neighbouring key, so a null or present
                            // publishedAt keeps a stable slot layout; the null branch emits
                            // nothing.
                            if (lastRelease == null) {
                                composer.startReplaceGroup(-377609423);
                                composer.endReplaceGroup();
                            }
                            else {
                                composer.startReplaceGroup(-377609422);
                                // Keeps the text before the first 'T', or the whole string when
                                // there is none. For example, "abcTxyz" becomes "Last release
                                // abc".
                                final String releaseText = "Last release ".concat(StringsKt.substringBefore(lastRelease, 'T', lastRelease));
                                final TextStyle captionStyle = ((Typography)composer.consume(typeScaleLocal)).getBodySmall();
                                Texts.text(releaseText, null, ColorSchemes.onSurfaceVariant((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 131066);
                                composer.endReplaceGroup();
                            }
                            // Closes the text column node; the endNode() after the "Current" label
                            // closes the row.
                            composer.endNode();
                            // Marks the entry whose repo equals the module's githubRepo, that is,
                            // the repo the entry list appended for the module itself. It is drawn
                            // in the primary color.
                            if (Intrinsics.areEqual(repoEntry.repo, repoModule.getGithubRepo())) {
                                composer.startReplaceGroup(-1990902553);
                                final TextStyle captionStyle = ((Typography)composer.consume(typeScaleLocal)).getBodySmall();
                                Texts.text("Current", null, ColorSchemes.primary((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 131066);
                                composer.endReplaceGroup();
                            }
                            else {
                                composer.startReplaceGroup(-1990590972);
                                composer.endReplaceGroup();
                            }
                            composer.endNode();
                        }
                        // Closes the loop's replace group, then the scrolling column node, in
                        // reverse of the order they were opened.
                        composer.endReplaceGroup();
                        composer.endNode();
                        SpacerKt.Spacer(Sizes.height(baseModifier, 10.0f), composer, 0);
                        final TextStyle hintStyle = ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        Texts.text("Or enter another repository", null, ColorSchemes.onSurfaceVariant((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 131066);
                        SpacerKt.Spacer(Sizes.height(baseModifier, 6.0f), composer, 0);
                        // Ends the replace group opened by the size check above.
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-478775436);
                        composer.endReplaceGroup();
                    }
                    // Reading moduleSource here makes this scope recompose on every edit, so the
                    // field and the radio selection stay in step.
                    final String sourceText = (String)moduleSource.getValue();
                    final Modifier fieldWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    Object onValueChange = composer.rememberedValue();
                    // The change handler is built only while the slot is empty, so it keeps the
                    // moduleSource it first captured.
                    if (onValueChange == empty) {
                        onValueChange = new StateUpdateLambda(moduleSource, 7);
                        composer.updateRememberedValue(onValueChange);
                    }
                    OutlinedTextFieldKt.OutlinedTextField(sourceText, (Function1)onValueChange, fieldWidth, false, false, null, null, LambdaKit.REPO_FIELD_LABEL, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 12583344, 0, 0, 8257400);
                    // Closes the outer column node started at the top of this branch.
                    composer.endNode();
                }
                return unit;
            }
            // Box that reports its size. The caller's modifier gets onSizeChanged with a callback
            // built over measuredSize, and content is laid out inside at the top start.
            case 1: {
                final Modifier boxModifier = (Modifier)modifier;
                final MutableState measuredSize = (MutableState)state;
                final Function2 boxContent = (Function2)content;
                final Composer composer = (Composer)composerOrValue;
                final int flags = (Integer)changedOrValue;
                if (!composer.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    composer.skipToGroupEnd();
                }
                else {
                    Object onLayout;
                    // Built once per slot; later passes keep the callback over the measuredSize
                    // first captured.
                    if ((onLayout = composer.rememberedValue()) == empty) {
                        onLayout = new StateUpdateLambda(measuredSize, 0);
                        composer.updateRememberedValue(onLayout);
                    }
                    final Modifier observed = OnRemeasuredModifierKt.onSizeChanged(boxModifier, (Function1)onLayout);
                    final MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    final int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, observed);
                    ComposeUiNode.Companion.getClass();
                    final Function0 boxFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(boxFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
                    UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, boxLocals);
                    UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(boxHash));
                    UiKit.run(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, boxMaterialized);
                    // Content runs with zero flags inside the box node, which endNode() then
                    // closes.
                    boxContent.invoke(composer, 0);
                    composer.endNode();
                }
                return unit;
            }
            case 14: {
                // The accumulator holds the sum of what earlier calls consumed. value is treated
                // as a running total, so only the difference from the accumulator is sent.
                final Ref.FloatRef accumulator = (Ref.FloatRef)modifier;
                final ScrollHandler handler = (ScrollHandler)content;
                final ScrollHandlerHolder holder = (ScrollHandlerHolder)state;
                final float value = (Float)composerOrValue;
                ((Float)changedOrValue).floatValue();
                // scroll by the change since the last call and keep track of what was consumed
                final long offset = handler.toOffset(handler.reverseIfNeeded(value - accumulator.element));
                // The scroll is dispatched through holder.handler and its own scrollScope, while
                // the conversions around it use the captured handler.
                final ScrollHandler target = holder.handler;
                // The consumed amount goes back through toFloat and reverseIfNeeded before it is
                // added. For example, accumulator 30 and value 50 ask for 20; if 15 is consumed
                // the accumulator becomes 45, and a next call with 60 asks for 15.
                final float consumed = handler.reverseIfNeeded(handler.toFloat(target.dispatchScroll(target.scrollScope, offset, 1)));
                accumulator.element += consumed;
                return unit;
            }
            case 13: {
                final CoroutineScope scope = (CoroutineScope)modifier;
                final ScrollTarget scrollTarget = (ScrollTarget)content;
                final AnchorState anchorState = (AnchorState)state;
                final float value = (Float)composerOrValue;
                ((Float)changedOrValue).floatValue();
                // Starts ScrollToLambda in the given scope with the default context and start
                // mode, then returns Unit at once. The second Float is ignored and the Job is not
                // kept.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToLambda(value, scrollTarget, anchorState, null));
                return unit;
            }
            case 12: {
                final OffsetProvider anchorState = (OffsetProvider)modifier;
                final Alignment anchorConfig = (Alignment)content;
                final Function2 anchoredContent = (Function2)state;
                final Composer composer = (Composer)composerOrValue;
                ((Integer)changedOrValue).intValue();
                // Forwards the anchor, alignment and content to HandlePopup with fixed flags; the
                // incoming flags are not used.
                AndroidSelectionHandles_androidKt.HandlePopup(anchorState, anchorConfig, anchoredContent, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            }
            // Dialog button row: a clear button appears only while a custom source is stored for
            // packageName, followed by a close button.
            case 11: {
                final InstallManager viewModel = (InstallManager)modifier;
                final String packageName = (String)content;
                final MutableState dialogVisible = (MutableState)state;
                final Composer composer = (Composer)composerOrValue;
                final int flags = (Integer)changedOrValue;
                if (composer.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                    final int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    ComposeUiNode.Companion.getClass();
                    final Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                    final Integer hashValue = rowHash;
                    UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
                    UiKit.run(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                    final StateFlow overrides = viewModel.getCustomSources();
                    // Looks up packageName in the current customSources map. A missing or null
                    // entry leaves an empty replace group and no clear button.
                    if ((String)((Map)overrides.getValue()).get(packageName) != null) {
                        composer.startReplaceGroup(-410943425);
                        // The clear handler is rebuilt when the view model instance or packageName
                        // changes. Both checks always run because of the non-short-circuit |.
                        final boolean changed = composer.changedInstance(viewModel) | composer.changed(packageName);
                        Object onClear = composer.rememberedValue();
                        if (changed || onClear == empty) {
                            onClear = new OverrideClearLambda(viewModel, packageName, dialogVisible, 0);
                            composer.updateRememberedValue(onClear);
                        }
                        ButtonKt.TextButton((Function0)onClear, null, false, null, null, null, null, null, null, LambdaKit.ACTION_LABEL, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-410718551);
                        composer.endReplaceGroup();
                    }
                    Object onClose = composer.rememberedValue();
                    if (onClose == empty) {
                        // Id 15 of StateSetterLambda sets its state to false, so this button sets
                        // dialogVisible to false. It is built only once per slot.
                        onClose = new StateSetterLambda(dialogVisible, 15);
                        composer.updateRememberedValue(onClose);
                    }
                    ButtonKt.TextButton((Function0)onClose, null, false, null, null, null, null, null, null, LambdaKit.CLOSE_LABEL, composer, 805306374, 510);
                    // Closes the row node opened at the start of this branch.
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                final VersionEntry versionEntry = (VersionEntry)modifier;
                final Function1 predicate = (Function1)content;
                final Function0 supplier = (Function0)state;
                final Composer composer = (Composer)composerOrValue;
                ((Integer)changedOrValue).intValue();
                // Passes the entry, predicate and supplier to ModuleUi.tabContent with fixed
                // flags.
                ModuleUi.tabContent(versionEntry, predicate, supplier, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            }
            case 9: {
                // changedOrValue is never read here; the dialog always gets fixed flags.
                DefaultThreshold.inputDialog((String)modifier, (Function0)content, (Function1)state, (Composer)composerOrValue, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            }
            // A single reset button with no layout node of its own.
            case 8: {
                final InstallManager moduleManagerViewModel = (InstallManager)modifier;
                final RepoModule selectedModule = (RepoModule)content;
                final MutableState dialogVisible = (MutableState)state;
                final Composer composer = (Composer)composerOrValue;
                final int flags = (Integer)changedOrValue;
                if (composer.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    // The reset handler is rebuilt when either the view model or the selected
                    // module instance changes.
                    final boolean changed = composer.changedInstance(moduleManagerViewModel) | composer.changedInstance(selectedModule);
                    Object onReset = composer.rememberedValue();
                    if (changed || onReset == empty) {
                        // ResetLambda mode 4 also captures dialogVisible, along with the view
                        // model and the module.
                        onReset = new ResetLambda(moduleManagerViewModel, selectedModule, dialogVisible, 4);
                        composer.updateRememberedValue(onReset);
                    }
                    ButtonKt.TextButton((Function0)onReset, null, false, null, null, null, null, null, null, LambdaKit.RESET_LABEL, composer, 805306368, 510);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                // Forwards the batch progress and both callbacks to batchDialog with fixed flags.
                DefaultThreshold.batchDialog((BatchProgress)modifier, (Function0)content, (Function0)state, (Composer)composerOrValue, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            }
            case 6: {
                final String title = (String)modifier;
                final String message = (String)content;
                final Function0 onClick = (Function0)state;
                final Composer composer = (Composer)composerOrValue;
                ((Integer)changedOrValue).intValue();
                // Forwards title, message and click handler to messageRow with fixed flags.
                MessageKit.messageRow(title, message, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            // Column holding a card with a header and actions, and a divider beneath it.
            case 5: {
                final String title = (String)modifier;
                final List items = (List)content;
                final Function0 onDismiss = (Function0)state;
                final Composer composer = (Composer)composerOrValue;
                final int flags = (Integer)changedOrValue;
                // forceBit and parametersChanged are the same test the other branches pass inline
                // to shouldExecute.
                final int forceBit = flags & 0x1;
                boolean parametersChanged;
                if ((flags & 0x3) != 0x2) {
                    parametersChanged = true;
                }
                else {
                    parametersChanged = false;
                }
                if (composer.shouldExecute(parametersChanged, forceBit)) {
                    final Arrangement.Vertical spacing = Arrangement.INSTANCE.getTop();
                    final Alignment.Horizontal align = Alignment.Companion.getStart();
                    // n5 is 0 and serves as the column policy flags, the CardActionsLambda
                    // argument and the divider's first argument.
                    final int n5 = 0;
                    final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, align, composer, n5);
                    final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    ComposeUiNode.Companion.getClass();
                    final Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode));
                    UiKit.run(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    UiKit.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // The header and actions are remembered composable lambdas with fixed keys, so
                    // the same lambda objects persist across passes with their block updated to
                    // the current title, items and onDismiss. The card color is
                    // surfaceContainerHighest.
                    CardKit.card(ComposableLambdaKt.rememberComposableLambda(-72713675, true, new CardHeaderLambda(13, title, items), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-299934665, true, new CardActionsLambda(onDismiss, n5), composer, 54), null, 0.0f, null, ColorKit.cardColors(ColorSchemes.surfaceContainerHighest((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 0), composer, 390, 186);
                    UiComponents.divider(n5, composer);
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                final Modifier controllerModifier = (Modifier)modifier;
                final FlowCollector moduleUpdateController = (FlowCollector)content;
                final Function2 controllerContent = (Function2)state;
                final Composer composer = (Composer)composerOrValue;
                ((Integer)changedOrValue).intValue();
                // Forwards modifier, collector and content to controllerLayout with fixed flags.
                ResultWrapper.controllerLayout(controllerModifier, moduleUpdateController, controllerContent, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            }
            case 3: {
                final Function2 firstSlot = (Function2)modifier;
                final Modifier slotModifier = (Modifier)content;
                final Function2 secondSlot = (Function2)state;
                final Composer composer = (Composer)composerOrValue;
                ((Integer)changedOrValue).intValue();
                // Forwards both slot lambdas and the modifier to slotLayout with fixed flags.
                ResultWrapper.slotLayout(firstSlot, slotModifier, secondSlot, composer, RecomposeScopeImplKt.updateChangedFlags(391));
                return unit;
            }
            case 2: {
                final MutableIntState tabState = (MutableIntState)modifier;
                final InstallManager moduleManagerViewModel = (InstallManager)content;
                final Modifier tabsModifier = (Modifier)state;
                final Composer composer = (Composer)composerOrValue;
                ((Integer)changedOrValue).intValue();
                // Forwards the tab index state, view model and modifier to CollectionUtils.tabs
                // with fixed flags.
                CollectionUtils.tabs(tabState, moduleManagerViewModel, tabsModifier, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                return unit;
            }
        }
    }
}
