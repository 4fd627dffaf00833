/*
 * Composes one module row as a hand-built tree of layout nodes. An outer row holds the icon column
 * and a weighted text column. The text column holds the title row (title, optional count badge,
 * menu box, flag button), the package badge, an optional summary and a footer row (version chip
 * row, optional translate action, optional date). Every node opened with startReusableNode is
 * closed by endNode in reverse order, and every conditional sits in its own replace group. The
 * menu's open state, the summary toggle and all callbacks come from the caller.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Renders one module row: an icon column, then a text column holding the title and menu, labels,
 * summary and a footer.
 */
public final class ModuleRowContent implements Function3 {
    /** Content of the overflow menu's icon button: the "More actions" icon. */
    public static final ComposableLambda moreIcon = ComposableLambdaKt.composableLambdaInstance(-1320414915, false, new ClickHandler(14));

    public final RepoModule item;
    /**
     * Shown as a count badge after the title only when above 1.
     */
    public final int depth;
    /**
     * Click of the icon button at the end of the title row.
     */
    public final Function0 onClick;
    /**
     * True while the dropdown menu is open; the menu button, the dismiss callback and the menu
     * content all use it.
     */
    public final MutableState expandedState;
    public final Context context;
    /**
     * onSelect and onToggle go unchanged into the menu content.
     */
    public final Function1 onSelect;
    public final Function1 onToggle;
    /**
     * Passed to FlagLambda, the content of the title row's last icon button.
     */
    public final boolean showBadge;
    /**
     * Handed to the summary text; its text and loading flag also decide the translate action.
     */
    public final TranslateStatus updateInfo;
    /**
     * State of the summary's toggle, flipped by the remembered toggleChecked callback.
     */
    public final MutableState checkedState;
    /**
     * When set, the translate action shows even without a translation text.
     */
    public final boolean showUpdate;
    /**
     * onUpdate and onInstall go to the translate action in that order.
     */
    public final Function0 onUpdate;
    public final Function0 onInstall;
    /**
     * Passed to getLatestReleaseTime to choose the release date.
     */
    public final UpdateChannel locale;
    /**
     * When set, the version chip shows the step from its current version to its new one.
     */
    public final PackageRequest fromVersion;
    public final InstalledVersion installed;
    /**
     * Chip version used when neither fromVersion nor installed is set.
     */
    public final VersionNumber available;

    public ModuleRowContent(RepoModule item, int depth, Function0 onClick, MutableState expandedState,
                              Context context, Function1 onSelect,
                              Function1 onToggle, boolean showBadge,
                              TranslateStatus updateInfo, MutableState checkedState, boolean showUpdate,
                              Function0 onUpdate, Function0 onInstall,
                              UpdateChannel locale,
                              PackageRequest fromVersion, InstalledVersion installed, VersionNumber available) {
        this.item = item;
        this.depth = depth;
        this.onClick = onClick;
        this.expandedState = expandedState;
        this.context = context;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.showBadge = showBadge;
        this.updateInfo = updateInfo;
        this.checkedState = checkedState;
        this.showUpdate = showUpdate;
        this.onUpdate = onUpdate;
        this.onInstall = onInstall;
        this.locale = locale;
        this.fromVersion = fromVersion;
        this.installed = installed;
        this.available = available;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope crs = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When composer.shouldExecute returns false, the whole body is skipped and skipToGroupEnd()
        // runs instead.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier.Companion base = Modifier.Companion;
            // The 14 padding surrounds the whole row inside the card.
            Modifier padded = Modifiers.padding(base, 14.0F);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Children of the outer row align to the top, so the icon column and text column start
            // level.
            MeasurePolicy outerRow = RowKt.rowMeasurePolicy(start, Alignment.Companion.getTop(), composer, 0);
            // The 64-bit composite key hash is folded to an int for the node's hash setter.
            int outerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, padded);
            // One node constructor serves every layout node in this row.
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Every layout node follows the same sequence. It opens with startReusableNode, then
            // creates through factory while inserting or reuses with useNode. It then sets policy,
            // locals, hash and modifier in that order, and needs a matching endNode() later.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The four node setters are fetched once here and reused for every node below.
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiKit.set(setPolicy, composer, outerRow);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiKit.set(setLocals, composer, outerLocals);
            Integer outerHashValue = outerHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            UiKit.set(setHash, composer, outerHashValue);
            Function1 updateHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            UiKit.run(composer, updateHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiKit.set(setModifier, composer, outerModifier);

            // Icon column with star and fork counts
            Alignment.Horizontal centered = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // The icon column stacks the avatar and the counts, centered horizontally.
            MeasurePolicy iconColumn = ColumnKt.columnMeasurePolicy(top, centered, composer, 48);
            int iconHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            // The icon column has no modifier beyond the base.
            Modifier iconModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.set(setPolicy, composer, iconColumn);
            UiKit.set(setLocals, composer, iconLocals);
            // NodeHelpers.applyKeyHash performs the same hash steps that are written inline for the
            // outer row.
            NodeHelpers.applyKeyHash(iconHash, composer, setHash, composer, updateHash);
            UiKit.set(setModifier, composer, iconModifier);
            RepoModule item = this.item;
            // Avatar at size 54, then the star count and the fork count, with gaps of 6 and 4.
            UiComponents.githubAvatar(item, 54.0F, composer, 48);
            SpacerKt.Spacer(Sizes.height(base, 6.0F), composer, 0);
            UiComponents.tintedBackground(item.stargazerCount, 0, composer, null);
            SpacerKt.Spacer(Sizes.height(base, 4.0F), composer, 0);
            UiComponents.forkRightIcon(item.forkCount, 0, composer, null);
            // Closes the icon column.
            composer.endNode();
            // A 14 gap separates the icon column from the text column.
            SpacerKt.Spacer(Sizes.size(base, 14.0F), composer, 0);

            // Text column taking the remaining width
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            // Children of the text column align to its start edge.
            MeasurePolicy textColumn = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
            int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.set(setPolicy, composer, textColumn);
            UiKit.set(setLocals, composer, textLocals);
            NodeHelpers.applyKeyHash(textHash, composer, setHash, composer, updateHash);
            UiKit.set(setModifier, composer, textModifier);

            // Title row
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The title row centers its children vertically, so the buttons line up with the
            // title.
            MeasurePolicy titleRow = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int titleHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.set(setPolicy, composer, titleRow);
            UiKit.set(setLocals, composer, titleLocals);
            NodeHelpers.applyKeyHash(titleHash, composer, setHash, composer, updateHash);
            UiKit.set(setModifier, composer, titleModifier);
            String title = item.displayName;
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
            // The title also takes weight 1, pushing the badge and buttons to the row's end; it is
            // styled titleMedium.
            Texts.text(title, new LayoutWeightElement(1.0F, true), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 24960,
                    110588);
            // A depth above 1 adds a count badge. Each branch opens its own replace group and closes
            // it with endReplaceGroup(), so both branches must stay balanced.
            int count = this.depth;
            // ModuleListItem passes a depth of 1, so its rows take the empty branch.
            if (count > 1) {
                composer.startReplaceGroup(91197488);
                Shape shape = RoundedCornerShapeKt.getCircleShape();
                CompositionLocal colors = ColorSchemeKt.getLocalColorScheme();
                // The badge is a circle in the secondary container colors holding the count.
                Surfaces.surface(null, shape, ColorSchemes.secondaryContainer((ColorScheme) composer.consume(colors)), ColorSchemes.onSecondaryContainer((ColorScheme) composer.consume(colors)), 0.0F, 0.0F, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1898636593, true, new CountLambda(count, 1), composer, 54), composer, 12582912, 113);
                SpacerKt.Spacer(Sizes.width(base, 2.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(91867305);
                composer.endReplaceGroup();
            }

            // Menu box
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.set(setPolicy, composer, boxPolicy);
            UiKit.set(setLocals, composer, boxLocals);
            NodeHelpers.applyKeyHash(boxHash, composer, setHash, composer, updateHash);
            UiKit.set(setModifier, composer, boxModifier);
            // rememberedValue() returns the remembered slot value, and Composer.Companion.getEmpty()
            // means nothing is stored yet. The lambda is therefore built once and kept with
            // updateRememberedValue.
            Object toggleExpanded = composer.rememberedValue();
            MutableState expandedState = this.expandedState;
            Object empty = Composer.Companion.getEmpty();
            if (toggleExpanded == empty) {
                toggleExpanded = new StateSetterLambda(expandedState, 22);
                composer.updateRememberedValue(toggleExpanded);
            }
            // Clicking the 32-size button runs the remembered toggle built on expandedState.
            IconButtonKt.IconButton((Function0) toggleExpanded, Sizes.size(base, 32.0F), false, null, null, null, (Function2) moreIcon, composer, 1572918, 60);
            // Reading the state here makes the row recompose when the menu opens or closes.
            boolean expanded = (Boolean) expandedState.getValue();
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
                dismiss = new StateSetterLambda(expandedState, 23);
                composer.updateRememberedValue(dismiss);
            }
            // The menu's visibility follows expanded; its entries get the module, context,
            // onSelect, expandedState and onToggle.
            Menus.dropdownMenu(expanded, (Function0) dismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(528091588, true, new ItemContentLambda(item, context, onSelect, expandedState, onToggle, 2), composer, 54),
                    composer, 48, 0, 2044);
            // Closes the menu box.
            composer.endNode();
            // The flag button has the same 32 size as the menu button.
            Modifier buttonSize = Sizes.size(base, 32.0F);
            // The last title-row button shows FlagLambda's content built from showBadge and runs
            // onClick.
            ComposableLambda buttonContent = ComposableLambdaKt.rememberComposableLambda(-587522377, true, new FlagLambda(1, showBadge), composer, 54);
            IconButtonKt.IconButton(this.onClick, buttonSize, false, null, null, null, (Function2) buttonContent, composer, 1572912, 60);
            // Closes the title row.
            composer.endNode();
            // A 2 gap separates the title row from the package badge.
            SpacerKt.Spacer(Sizes.height(base, 2.0F), composer, 0);
            // The package name shows as a badge under the title row.
            UiComponents.labelBadge(item.packageName, null, composer, 0);

            // Summary, shown only when it is not blank
            String summary = item.summary;
            // A null or blank summary counts as absent, and no summary section is emitted.
            if (summary == null || StringsKt.isBlank(summary)) {
                summary = null;
            }
            // updateInfo is read once here and used by both the summary and the translate action
            // below.
            TranslateStatus updateInfo = this.updateInfo;
            if (summary == null) {
                composer.startReplaceGroup(-102336091);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-102336090);
                MutableState checkedState = this.checkedState;
                // Read during composition, so flipping the toggle recomposes the row.
                boolean checked = (Boolean) checkedState.getValue();
                // The toggle is rebuilt whenever checkedState changes, not only on the first run.
                boolean stateChanged = composer.changed(checkedState);
                Object toggleChecked = composer.rememberedValue();
                if (stateChanged || toggleChecked == empty) {
                    toggleChecked = new StateSetterLambda(checkedState, 24);
                    composer.updateRememberedValue(toggleChecked);
                }
                // summaryText gets the text, the translation state, the toggle's value and its
                // flipping callback.
                ModuleRowParts.summaryText(summary, updateInfo, checked, (Function0) toggleChecked, composer, 0);
                composer.endReplaceGroup();
            }
            // A 10 gap sits between the summary, or the badge when there is none, and the footer.
            SpacerKt.Spacer(Sizes.height(base, 10.0F), composer, 0);

            // Footer row with version chips and actions
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The footer fills the width and centers its children vertically.
            MeasurePolicy footerRow = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int footerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            Modifier footerModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.set(setPolicy, composer, footerRow);
            UiKit.set(setLocals, composer, footerLocals);
            NodeHelpers.applyKeyHash(footerHash, composer, setHash, composer, updateHash);
            UiKit.set(setModifier, composer, footerModifier);
            // The chip row takes the width left over, so the translate action and date sit at the
            // footer's end.
            LayoutWeightElement footerWeight = new LayoutWeightElement(1.0F, true);
            // The version chips are spaced 6 apart inside a row that takes the remaining footer
            // width.
            MeasurePolicy chipRow = RowKt.rowMeasurePolicy(SpacedArrangement.spacedBy(6.0F), centerVertically, composer, 54);
            int chipHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
            Modifier chipModifier = ComposedModifierKt.materializeModifier(composer, footerWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiKit.set(setPolicy, composer, chipRow);
            UiKit.set(setLocals, composer, chipLocals);
            NodeHelpers.applyKeyHash(chipHash, composer, setHash, composer, updateHash);
            UiKit.set(setModifier, composer, chipModifier);
            PackageRequest fromVersion = this.fromVersion;
            // Only one version chip is shown. An upgrade shows as "vA → vB", otherwise the
            // installed version, otherwise the available one, and nothing when all three are null.
            if (fromVersion != null) {
                composer.startReplaceGroup(-1074505916);
                // Example: if extractVersion gives 1.0 and 1.2, the chip reads v1.0 → v1.2.
                UiComponents.contrastText("v" + UiComponents.extractVersion(fromVersion.current.versionName) + " \u2192 v"
                        + UiComponents.extractVersion(fromVersion.version.name), composer, 0);
                composer.endReplaceGroup();
            } else {
                InstalledVersion installed = this.installed;
                if (installed != null) {
                    composer.startReplaceGroup(-1074498720);
                    // The trim drops the trailing space when extractVersion gives an empty string,
                    // leaving "Installed".
                    UiComponents.contrastText(StringsKt.trim("Installed ".concat(UiComponents.extractVersion(installed.versionName))).toString(),
                            composer, 0);
                    composer.endReplaceGroup();
                } else {
                    VersionNumber available = this.available;
                    if (available != null) {
                        composer.startReplaceGroup(-1074492825);
                        UiComponents.contrastText("v".concat(UiComponents.extractVersion(available.name)), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1050535598);
                        composer.endReplaceGroup();
                    }
                }
            }
            // Closes the chip row.
            composer.endNode();
            // True only when updateInfo is non-null and has a non-null text.
            boolean hasUpdate = (updateInfo != null ? updateInfo.text : null) != null;
            // The update action appears when showUpdate is set or a pending update exists.
            if (!this.showUpdate && !hasUpdate) {
                composer.startReplaceGroup(1775223570);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1774858390);
                // An 8 gap separates the chips from the action.
                SpacerKt.Spacer(Sizes.width(base, 8.0F), composer, 0);
                // The loading flag is read only when updateInfo exists; otherwise it is false.
                ModuleRowParts.translateAction(hasUpdate, updateInfo != null && updateInfo.loading, this.onUpdate, onInstall, composer, 0);
                composer.endReplaceGroup();
            }

            // Release date, falling back to the last update time
            String releaseTime = item.getLatestReleaseTime(locale);
            // Uses updatedAt when there is no release time, and omits the date when DateText.mediumDate returns
            // null.
            String dateText = DateText.mediumDate(releaseTime == null ? item.updatedAt : releaseTime);
            // With no date text the group is empty and no gap is added.
            if (dateText != null) {
                composer.startReplaceGroup(1775361644);
                SpacerKt.Spacer(Sizes.width(base, 8.0F), composer, 0);
                // The date uses labelSmall in onSurfaceVariant, after an 8 gap.
                TextStyle dateStyle = ((Typography) composer.consume(typography)).getLabelSmall();
                Texts.text(dateText, null, ColorSchemes.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle,
                        composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1775674930);
                composer.endReplaceGroup();
            }
            // These three calls close, in order, the footer row, the text column and the outer
            // row.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
