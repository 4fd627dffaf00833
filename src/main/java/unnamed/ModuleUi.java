/*
 * Builds the Jetpack Compose screens for one module's detail page: an asset header row, an install
 * card with its action buttons, label/value info rows, a details column, a README view backed by
 * an Android view, a release list and a helper that wraps HTML in a styled page. Every composable
 * follows the Compose compiler calling convention: it opens a restart group, folds per-parameter
 * change bits into a $dirty mask, skips its body when no parameter changed, and registers a
 * restart action that calls it again with the same arguments. moduleScreen is the top entry point:
 * it collects InstallManager state, remembers tab, query and dialog state, starts load and dispose
 * effects keyed on packageName, and passes everything to a scaffold through top-bar and body
 * lambdas. readmeSection chooses between the README, override text and the summary, and hands
 * markdown to githubReadme, which rewrites relative image sources before creating the view.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.automirrored.outlined.ListKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract with only static members, so callers reach the composables, patterns and
 * buildHtml through the class name and never create an instance.
 */
public abstract class ModuleUi {
    /**
     * Tab labels in fixed display order: position 0 is Overview, 1 is Releases and 2 is
     * Information.
     */
    public static final List tabNames = CollectionsKt.listOf(new String[]{"Overview", "Releases", "Information"});
    /**
     * Matches an img tag's double-quoted src whose value does not start with http:, https: or
     * data:, ignoring case. Group 1 is everything from "<img" through the opening quote; group 2
     * is the source up to the closing quote. For example, <img alt="x" src="docs/a.png"> gives
     * group 1 <img alt="x" src=" and group 2 docs/a.png, while an https source or a single-quoted
     * src is not matched at all.
     */
    public static final Regex imgSrcPattern = new Regex("(<img\\b[^>]*\\bsrc=\")(?!https?:|data:)([^\"]+)", RegexOption.IGNORE_CASE);
    /**
     * Matches the start of an opening or closing tag for the listed element names, with optional
     * spaces after "<" and around "/", ignoring case. The trailing \b means "<pre>" matches
     * through the pre alternative, but "<preview" matches nothing because no listed name ends at a
     * word boundary there.
     */
    public static final Regex htmlTagPattern = new Regex("<\\s*/?\\s*(p|h[1-6]|ul|ol|li|div|br|img|a|strong|em|pre|code|table|tr|td|th|blockquote|span)\\b", RegexOption.IGNORE_CASE);

    /**
     * Draws a full-width row with two parts. A weighted column holds the asset name in semi-bold
     * labelMedium and, under it, a details line; a text button on the right invokes onBack and
     * takes its label from ModuleUiSingletons.installAssetLabel.
     */
    public static final void moduleHeader(ReleaseAsset repo, Function0 onBack, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1573320866);
        // Each parameter has a 3-bit slot: 4 means repo changed and 2 means it did not; 32 and 16
        // do the same for onBack. These bits are ORed onto the bits the caller passed in.
        int $dirty = $changed | ($composer.changed(repo) ? 4 : 2) | ($composer.changedInstance(onBack) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the low-order bit of each slot. The body is skipped only when
        // both slots read "unchanged" and bit 0 is clear. Example: repo changed and onBack same
        // gives 4|16, and (4|16)&0x13 = 16, which is not 18, so the body executes.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            Modifier rowModifier = Modifiers.paddingMasked(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 3.0f, 1);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            // On the first composition the layout node is built from the factory. On later
            // compositions the existing node is reused, and the setters below only update it. Each
            // startReusableNode must be matched by an endNode.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // The measure policy, resolved composition locals, composite key hash and materialized
            // modifier are applied in this order. The setter functions are kept in locals so the
            // nested column node can reuse them.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiKit.set(setMeasurePolicy, $composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiKit.set(setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            UiKit.set(setKeyHash, $composer, keyHashValue);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            UiKit.run($composer, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiKit.set(setModifier, $composer, materialized);
            // Weight 1 with fill true gives the text column all the width the spacer and button do
            // not use, so the button sits at the row's end.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, weightModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            UiKit.set(setMeasurePolicy, $composer, columnPolicy);
            UiKit.set(setLocals, $composer, localMap2);
            NodeHelpers.applyKeyHash(keyHash2, $composer, setKeyHash, $composer, applyKeyHash);
            UiKit.set(setModifier, $composer, materialized2);
            String title = repo.name;
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ModuleUiGlue.withFontWeight(((Typography) $composer.consume(typographyLocal)).getLabelMedium(), FontWeight.Companion.getSemiBold());
            Texts.text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, $composer, 0, 24960, 110590);
            // Only positive values go into the details list. A zero or negative size or download
            // count is left out, so with both zero the joined text is empty and no second line is
            // drawn.
            List details = CollectionsKt.createListBuilder();
            long size = repo.size;
            if (size > 0) {
                details.add(Formatters.formatSize(size));
            }
            int downloads = repo.downloadCount;
            if (downloads > 0) {
                details.add(downloads + " downloads");
            }
            // The limit of -1 turns off truncation, so the "..." marker is never used. Example:
            // size 2048 and 42 downloads give "<formatted size> - 42 downloads", while downloads 0
            // gives just the formatted size.
            String detailsText = CollectionsKt.joinToString(CollectionsKt.build(details), " - ", "", "", -1, "...", null);
            if (detailsText.length() > 0) {
                // Each branch opens a replace group with its own key, even the empty one, so the
                // composer can tell which branch was composed last time and swap content
                // correctly.
                $composer.startReplaceGroup(2103803482);
                TextStyle detailsStyle = ((Typography) $composer.consume(typographyLocal)).getLabelSmall();
                Texts.text(detailsText, null, ColorSchemes.onSurfaceVariant((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, $composer, 0, 0, 131066);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(2104005726);
                $composer.endReplaceGroup();
            }
            // Closes the text column; the endNode at the end of this branch closes the outer row.
            $composer.endNode();
            SpacerKt.Spacer(Sizes.width(Modifier.Companion, 8.0f), $composer, 0);
            // Shifting $dirty right by 3 and masking 0xe moves onBack's change bits from slot 0x70
            // into TextButton's first slot, which is its onClick.
            ButtonKt.TextButton(onBack, null, false, null, null, null, null, null, null, (Function3) ModuleUiSingletons.installAssetLabel, $composer, (($dirty >> 3) & 0xe) | 0x30000000, 510);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // When only this scope is invalidated, Compose reruns the restart action instead of the
        // caller. HeaderDetailsRestartAction is also used by detailsContent, which passes 21
        // instead of 23.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HeaderDetailsRestartAction($changed, 23, repo, onBack));
        }
    }

    /**
     * Lays out the install card. A header row holds the avatar and a text column with the name, a
     * package badge, a star and version row, an optional author byline and a status line. Below it
     * are the main action button and, for an installed package, an outlined uninstall button.
     * update, installedVersion, canOpen and info decide the label, enabled state and status text.
     */
    public static final void installCard(RepoModule module, String installedVersion, boolean canOpen, PackageRequest update, UpdateChannel channel, ReleaseAsset info, Function0 onInstall, Function0 onUpdate, Function0 onOpen, Function0 onUninstall, Function1 onOpenLink, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1144229597);
        // Ten parameters with 3 bits each, plus the force bit 0, fill 31 bits of $dirty. The enum
        // channel is compared by ordinal rather than by identity.
        int $dirty = $changed | ($composer.changed(module) ? 4 : 2) | ($composer.changed(installedVersion) ? 32 : 16)
                | ($composer.changed(canOpen) ? 256 : 128) | ($composer.changedInstance(update) ? 2048 : 1024)
                | ($composer.changed(channel.ordinal()) ? 16384 : 8192) | ($composer.changed(info) ? 131072 : 65536)
                | ($composer.changedInstance(onInstall) ? 1048576 : 524288) | ($composer.changedInstance(onUpdate) ? 8388608 : 4194304)
                | ($composer.changedInstance(onOpen) ? 67108864 : 33554432) | ($composer.changedInstance(onUninstall) ? 536870912 : 268435456);
        int $dirty1;
        // onOpenLink has no room left in $dirty, so its slot lives in $dirty1, with 4 for changed
        // and 2 for unchanged.
        if ($composer.changedInstance(onOpenLink)) {
            $dirty1 = 4;
        } else {
            $dirty1 = 2;
        }
        // 306783378 is the mask 0x12492493 without bit 0, meaning every slot in $dirty reads
        // "unchanged". The body runs if any slot differs, bit 0 is set, or onOpenLink's slot in
        // $dirty1 is not 2.
        if ($composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 3) != 2, $dirty & 1)) {
            VersionNumber assets = update != null ? update.version : null;
            // hasUpdate follows the request's version, not update. Without one, the button falls
            // through to Open, App info or Install.
            boolean hasUpdate = assets != null;
            boolean isInstalled = installedVersion != null;
            // Asks the module for its version, passing true only on the PRE_RELEASE channel, and
            // formats it with Formatters.versionLabel. A null label means no version chip is shown
            // further down.
            String versionName = Formatters.versionLabel(module.getVersion(channel == UpdateChannel.PRE_RELEASE));
            // cardModifier is plain full width. The outer column uses a padded copy, while both
            // buttons below use cardModifier itself so they span the card's width.
            Modifier cardModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier columnModifier = Modifiers.paddingEdges(Modifiers.paddingMasked(cardModifier, 20.0f, 0.0f, 2), 0.0f, 4.0f, 0.0f, 12.0f, 5);
            Arrangement.Vertical rowCenter = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(rowCenter, centerHorizontally, $composer, 0);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiKit.set(setMeasurePolicy, $composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiKit.set(setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            UiKit.set(setKeyHash, $composer, keyHashValue);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            UiKit.run($composer, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiKit.set(setModifier, $composer, materialized);
            Arrangement.Horizontal crossAxisAlignment = Arrangement.INSTANCE.getStart();
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(crossAxisAlignment, topAlignment, $composer, 0);
            int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier plain = Modifier.Companion;
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, plain);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            UiKit.set(setMeasurePolicy, $composer, headerPolicy);
            UiKit.set(setLocals, $composer, localMap2);
            NodeHelpers.applyKeyHash(keyHash2, $composer, setKeyHash, $composer, applyKeyHash);
            UiKit.set(setModifier, $composer, materialized2);
            // The 64-unit avatar gets module's change bits ($dirty & 0xe) in its first slot.
            UiComponents.githubAvatar(module, 64.0f, $composer, ($dirty & 0xe) | 0x30);
            SpacerKt.Spacer(Sizes.width(plain, 16.0f), $composer, 0);
            // The value 1 is used both as the text column's weight and as the uninstall button's
            // border width.
            float f = 1;
            LayoutWeightElement weightModifier = new LayoutWeightElement(f, true);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(rowCenter, centerHorizontally, $composer, 0);
            int keyHash3 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier($composer, weightModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            UiKit.set(setMeasurePolicy, $composer, textColumnPolicy);
            UiKit.set(setLocals, $composer, localMap3);
            NodeHelpers.applyKeyHash(keyHash3, $composer, setKeyHash, $composer, applyKeyHash);
            UiKit.set(setModifier, $composer, materialized3);
            String moduleName = module.displayName;
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            Texts.text(moduleName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, ((Typography) $composer.consume(typographyLocal)).getHeadlineSmall(), $composer, 0, 24960, 110590);
            SpacerKt.Spacer(Sizes.height(plain, 4.0f), $composer, 0);
            UiComponents.labelBadge(module.packageName, null, $composer, 0);
            SpacerKt.Spacer(Sizes.height(plain, 6.0f), $composer, 0);
            MeasurePolicy badgeRowPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.spacedBy(6.0f), Alignment.Companion.getCenterVertically(), $composer, 54);
            int keyHash4 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap4 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier($composer, plain);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            UiKit.set(setMeasurePolicy, $composer, badgeRowPolicy);
            UiKit.set(setLocals, $composer, localMap4);
            NodeHelpers.applyKeyHash(keyHash4, $composer, setKeyHash, $composer, applyKeyHash);
            UiKit.set(setModifier, $composer, materialized4);
            UiComponents.tintedBackground(module.stargazerCount, 0, $composer, null);
            // The two branches start groups with different keys but share the endReplaceGroup
            // after the if, so each path still opens and closes exactly one group.
            if (versionName != null) {
                $composer.startReplaceGroup(-611683052);
                UiComponents.styledText(versionName, 0L, 0L, $composer, 0, 6);
            } else {
                $composer.startReplaceGroup(-1782277557);
            }
            $composer.endReplaceGroup();
            // Closes the star and version row. The status row opened later is a sibling inside the
            // same text column.
            $composer.endNode();
            String author = module.getAuthor();
            Object empty = Composer.Companion.getEmpty();
            // With no author, an empty group keeps the structure stable. Otherwise a "by <author>"
            // line in the primary colour becomes clickable through a remembered ValueClickAction
            // built from onOpenLink and the author.
            if (author == null) {
                $composer.startReplaceGroup(2129304670);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(2129304671);
                String byline = "by ".concat(author);
                TextStyle authorStyle = ((Typography) $composer.consume(typographyLocal)).getLabelSmall();
                long authorColor = ColorSchemes.primary((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme()));
                Modifier authorModifier = Modifiers.paddingEdges(plain, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                // The non-short-circuit | makes sure $composer.changed(author) runs on every
                // composition, so the composer's slot reads stay aligned. The click action is
                // rebuilt when onOpenLink's slot in $dirty1 reads changed (4) or the author string
                // changes.
                boolean authorKeysChanged = ($dirty1 & 0xe) == 4 | $composer.changed(author);
                Object onAuthorClick = $composer.rememberedValue();
                if (authorKeysChanged || onAuthorClick == empty) {
                    onAuthorClick = new ValueClickAction(0, onOpenLink, author);
                    $composer.updateRememberedValue(onAuthorClick);
                }
                Texts.text(byline, Modifiers.clickable(authorModifier, false, null, (Function0) onAuthorClick, 15), authorColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, authorStyle, $composer, 0, 0, 131064);
                $composer.endReplaceGroup();
            }
            SpacerKt.Spacer(Sizes.height(plain, 8.0f), $composer, 0);
            MeasurePolicy statusRowPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.spacedBy(8.0f), topAlignment, $composer, 6);
            int keyHash5 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap5 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized5 = ComposedModifierKt.materializeModifier($composer, plain);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            UiKit.set(setMeasurePolicy, $composer, statusRowPolicy);
            UiKit.set(setLocals, $composer, localMap5);
            NodeHelpers.applyKeyHash(keyHash5, $composer, setKeyHash, $composer, applyKeyHash);
            UiKit.set(setModifier, $composer, materialized5);
            // Picks the status text. With a pending request it shows "v<installed> → v<version
            // from asset name>"; if installedVersion is null the left side becomes just "v".
            // Installed with no request shows "Installed v<extracted version>", and otherwise
            // nothing is shown.
            if (hasUpdate) {
                $composer.startReplaceGroup(-182586843);
                UiComponents.contrastText("v" + (installedVersion == null ? "" : installedVersion) + " \u2192 v" + UiComponents.extractVersion(assets.name), $composer, 0);
                $composer.endReplaceGroup();
            } else if (isInstalled) {
                $composer.startReplaceGroup(-182580761);
                UiComponents.contrastText("Installed v".concat(UiComponents.extractVersion(installedVersion)), $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1364898188);
                $composer.endReplaceGroup();
            }
            // The three endNode calls close the status row, the text column and the header row, in
            // that order. The card's outer column stays open until the end of the branch.
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
            SpacerKt.Spacer(Sizes.height(plain, 14.0f), $composer, 0);
            // Label priority: Update, then Open (installed and launchable), then App info
            // (installed but not launchable), then Install. Example: no request, installed and
            // canOpen false gives "App info".
            String buttonLabel = hasUpdate ? "Update" : (isInstalled && canOpen) ? "Open" : isInstalled ? "App info" : "Install";
            // With a pending update the button needs an asset (info) to be enabled. Otherwise it
            // is enabled when the package is installed or an asset exists. Example: not installed
            // and info null gives a disabled Install button.
            boolean buttonEnabled = hasUpdate ? info != null : isInstalled || info != null;
            RoundedCornerShape buttonShape = Shapes.rounded(28.0f);
            // Rebuilds the click action when any value it captures changes: hasUpdate,
            // isInstalled, onInstall (slot 0x380000 reading 1048576), canOpen (0x380 reading 256),
            // onUpdate (0x1c00000 reading 8388608) or onOpen (0xe000000 reading 67108864).
            boolean callbacksChanged = $composer.changed(hasUpdate) | $composer.changed(isInstalled) | ($dirty & 0x380000) == 1048576
                    | ($dirty & 0x380) == 256 | (0x1c00000 & $dirty) == 8388608 | (0xe000000 & $dirty) == 67108864;
            Object onButtonClick = $composer.rememberedValue();
            if (callbacksChanged || onButtonClick == empty) {
                onButtonClick = new InstallButtonAction(hasUpdate, isInstalled, onInstall, canOpen, onUpdate, onOpen);
                $composer.updateRememberedValue(onButtonClick);
            }
            // The button's content is a remembered composable lambda that captures the same flags
            // and label. The stable key lets Compose keep the lambda instance across
            // recompositions.
            ButtonKt.Button((Function0) onButtonClick, cardModifier, buttonEnabled, buttonShape, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(963024521, true, new InstallButtonContent(isInstalled, hasUpdate, canOpen, buttonLabel), $composer, 54), $composer, 805306416, 496);
            // The outlined uninstall button is only composed for an installed package. Its border
            // is the error colour at 45% alpha, and its text uses the error colour.
            if (isInstalled) {
                $composer.startReplaceGroup(1725959654);
                SpacerKt.Spacer(Sizes.height(plain, 8.0f), $composer, 0);
                RoundedCornerShape uninstallShape = Shapes.rounded(28.0f);
                PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
                ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                long errorColor = ModuleUiGlue.error((ColorScheme) $composer.consume(colorsLocal));
                long unspecified = ModuleUiGlue.unspecifiedColor();
                ButtonColors defaults = ButtonDefaults.INSTANCE.getDefaultOutlinedButtonColors$material3((ColorScheme) $composer.consume(colorsLocal));
                // 16L is the unspecified colour value
                long containerColor = unspecified != 16L ? unspecified : ModuleUiGlue.containerColor(defaults);
                // Every slot keeps the supplied colour unless it equals the unspecified value, in
                // which case the outlined-button default is used. Only the content colour gets a
                // concrete colour here, the theme's error colour.
                long contentColor = errorColor == 16L ? ModuleUiGlue.contentColor(defaults) : errorColor;
                long disabledContainerColor = unspecified != 16L ? unspecified : ModuleUiGlue.disabledContainerColor(defaults);
                long disabledContentColor = unspecified == 16L ? ModuleUiGlue.disabledContentColor(defaults) : unspecified;
                // Shifting $dirty right by 27 and masking 0xe moves onUninstall's change bits from
                // slot 0x70000000 into OutlinedButton's first slot, its onClick.
                ButtonKt.OutlinedButton(onUninstall, cardModifier, false, uninstallShape, ModuleUiGlue.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor), null, UiDefaults.border(f, ColorUtils.withAlpha(0.45f, ModuleUiGlue.error((ColorScheme) $composer.consume(colorsLocal)))), null, null, (Function3) ModuleUiSingletons.uninstallLabel, $composer, (($dirty >> 27) & 0xe) | 0x30000030, 420);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1726762089);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart action captures all eleven arguments and the original $changed, so an
            // isolated recomposition calls installCard again with identical inputs.
            scope.updateScope(new InstallCardRestartAction(module, installedVersion, canOpen, update, channel, info, onInstall, onUpdate, onOpen, onUninstall, onOpenLink, $changed));
        }
    }

    /**
     * Draws a full-width column with a label row above a value. The row is clickable and shows a
     * trailing chevron only when onClick is given. In the defaults mask i, bit 4 marks onClick as
     * omitted and bit 8 marks icon as omitted; detailsContent passes 8, 12 or 4.
     */
    public static final void infoRow(String label, String value, Function0 onClick, Color icon, Composer $composer, int $changed, int i) {
        $composer.startRestartGroup(1124196073);
        int $dirty = $changed | ($composer.changed(value) ? 32 : 16);
        int clickDefault = i & 4;
        int $dirty2;
        Function0 onClick2;
        // An omitted argument gets the static marker (0x180 or 0xc00) in its slot so it never
        // forces recomposition. The actual substitution of null happens inside the executing
        // branch below.
        if (clickDefault != 0) {
            $dirty2 = $dirty | 0x180;
            onClick2 = onClick;
        } else {
            onClick2 = onClick;
            $dirty2 = $dirty | ($composer.changedInstance(onClick) ? 256 : 128);
        }
        int colorDefault = i & 8;
        int $dirty3;
        Color icon2;
        if (colorDefault != 0) {
            $dirty3 = $dirty2 | 0xc00;
            icon2 = icon;
        } else {
            icon2 = icon;
            $dirty3 = $dirty2 | ($composer.changed(icon) ? 2048 : 1024);
        }
        // Mask 0x493 checks bit 0 and the low bit of each of the four slots. label's slot comes
        // only from $changed. Example: callers pass 6 (static), so label adds 2, and with value,
        // onClick and icon unchanged the total is 2+16+128+1024 = 1170, so the body is skipped.
        if ($composer.shouldExecute(($dirty3 & 0x493) != 1170, $dirty3 & 1)) {
            if (clickDefault != 0) {
                onClick2 = null;
            }
            if (colorDefault != 0) {
                icon2 = null;
            }
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier plain = Modifier.Companion;
            // Combines the full-width modifier with a clickable modifier only when a click handler
            // exists, so non-interactive rows take no touches.
            Modifier modifier = fillModifier.then(onClick2 != null ? Modifiers.clickable(plain, false, null, onClick2, 15) : plain);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            UiKit.set(setMeasurePolicy, $composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiKit.set(setLocals, $composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            UiKit.set(setKeyHash, $composer, keyHashValue);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            UiKit.run($composer, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            UiKit.set(setModifier, $composer, materialized);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, $composer, 48);
            int keyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, plain);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            UiKit.set(setMeasurePolicy, $composer, rowPolicy);
            UiKit.set(setLocals, $composer, localMap2);
            NodeHelpers.applyKeyHash(keyHash2, $composer, setKeyHash, $composer, applyKeyHash);
            UiKit.set(setModifier, $composer, materialized2);
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle labelStyle = ((Typography) $composer.consume(typographyLocal)).getLabelMedium();
            ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            long labelColor = ColorSchemes.onSurfaceVariant((ColorScheme) $composer.consume(colorsLocal));
            // The label takes weight 1 so the optional chevron sits at the right edge of the row.
            Texts.text(label, new LayoutWeightElement(1.0f, true), labelColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer, 6, 0, 131064);
            if (onClick2 != null) {
                $composer.startReplaceGroup(547265076);
                IconElement.icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, Sizes.size(plain, 14.0f), ColorSchemes.onSurfaceVariant((ColorScheme) $composer.consume(colorsLocal)), $composer, 432, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(547552415);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            TextStyle valueStyle = ((Typography) $composer.consume(typographyLocal)).getBodyMedium();
            long valueColor;
            // Value colour precedence: an explicit colour wins, then the primary colour for
            // clickable rows, then onSurface.
            if (icon2 != null) {
                valueColor = ModuleUiGlue.colorValue(icon2);
            } else if (onClick2 != null) {
                $composer.startReplaceGroup(1627236674);
                valueColor = ColorSchemes.primary((ColorScheme) $composer.consume(colorsLocal));
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1627307168);
                valueColor = ColorSchemes.onSurface((ColorScheme) $composer.consume(colorsLocal));
                $composer.endReplaceGroup();
            }
            // Shifting $dirty3 right by 3 and masking 0xe moves value's change bits into the text
            // call's first slot.
            Texts.text(value, null, valueColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, $composer, ($dirty3 >> 3) & 0xe, 0, 131066);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart action gets the resolved onClick2 and icon2 together with the original
            // mask i, so omitted arguments are treated as omitted again.
            scope.updateScope(new InfoReadmeRestartAction(label, value, onClick2, icon2, $changed, i));
        }
    }

    /**
     * Builds a vertically scrolling column with 20-unit padding and 14-unit spacing between items.
     * It contains an optional Releases link row, optional maintainers, stars, forks, optional
     * target apps, a divider and a fixed note about version string format.
     */
    public static final void detailsContent(RepoModule module, Function1 onOpenLink, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1073339712);
        int $dirty = $changed | ($composer.changed(module) ? 4 : 2) | ($composer.changedInstance(onOpenLink) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            Modifier scrollModifier = Modifiers.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false), 20.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(SpacedArrangement.spacedBy(14.0f), Alignment.Companion.getStart(), $composer, 6);
            int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier($composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            UiKit.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, columnPolicy);
            UiKit.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Integer keyHashValue = keyHash;
            UiKit.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHashValue);
            UiKit.run($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            UiKit.set(ComposeUiNode.Companion.getSetModifier(), $composer, contentModifier);
            String releasesUrl = module.getReleasesUrl();
            Object empty = Composer.Companion.getEmpty();
            // The null and non-null branches use group keys that differ by one and share the
            // endReplaceGroup that follows the if.
            if (releasesUrl == null) {
                $composer.startReplaceGroup(-1621022418);
            } else {
                $composer.startReplaceGroup(-1621022417);
                // The click action is rebuilt when onOpenLink's slot (0x70) reads changed or the
                // URL differs. $composer.changed is still called every time because of the
                // non-short-circuit |.
                boolean linkChanged = ($dirty & 0x70) == 32 | $composer.changed(releasesUrl);
                Object onReleasesClick = $composer.rememberedValue();
                if (linkChanged || onReleasesClick == empty) {
                    onReleasesClick = new ValueClickAction(1, onOpenLink, releasesUrl);
                    $composer.updateRememberedValue(onReleasesClick);
                }
                // $changed 6 marks the "Releases" label as static, and i=8 leaves the colour
                // omitted while passing the click handler.
                infoRow("Releases", releasesUrl, (Function0) onReleasesClick, null, $composer, 6, 8);
            }
            $composer.endReplaceGroup();
            if (!module.collaborators.isEmpty()) {
                $composer.startReplaceGroup(-1620910786);
                List maintainers = module.collaborators;
                Object maintainerLabel = $composer.rememberedValue();
                // The label transform is created once without keys, since it is built from the
                // constant 10 only. joinToString applies it to each collaborator and joins the
                // results with ", ".
                if (maintainerLabel == empty) {
                    maintainerLabel = new MaintainerLoginLambda(10);
                    $composer.updateRememberedValue(maintainerLabel);
                }
                infoRow("Maintainers", CollectionsKt.joinToString(maintainers, ", ", "", "", -1, "...", (Function1) maintainerLabel), null, null, $composer, 6, 12);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1620743572);
                $composer.endReplaceGroup();
            }
            String stars = String.valueOf(module.stargazerCount);
            // Stars pass i=4, so onClick is omitted but the warning colour is supplied. Forks
            // below pass 12, omitting both.
            long starColor = UiComponents.warningColor($composer);
            infoRow("Stars", stars, null, ModuleUiGlue.boxColor(starColor), $composer, 6, 4);
            infoRow("Forks", String.valueOf(module.forkCount), null, null, $composer, 6, 12);
            if (!module.scope.isEmpty()) {
                $composer.startReplaceGroup(-1620493154);
                // Target apps are joined with newlines, so each scope entry appears on its own
                // line of the value text.
                infoRow("Target apps", CollectionsKt.joinToString(module.scope, "\n", "", "", -1, "...", null), null, null, $composer, 6, 12);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1620356692);
                $composer.endReplaceGroup();
            }
            Modifiers.divider(null, 0.0f, 0L, $composer, 0, 7);
            TextStyle noteStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
            Texts.text("Version strings in this repository look like versionCode-versionName. Updates are matched by package name and version code.", null, ColorSchemes.onSurfaceVariant((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, $composer, 6, 0, 131066);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HeaderDetailsRestartAction($changed, 21, module, onOpenLink));
        }
    }

    public static final void moduleScreen(InstallManager vm, String packageName, Function0 onBack, Function1 onOpenLink, Composer $composer, int $changed) {
        // Calling getClass on each reference argument throws a NullPointerException at once if any
        // of them is null, before any composition work starts.
        vm.getClass();
        onBack.getClass();
        onOpenLink.getClass();
        $composer.startRestartGroup(946573766);
        int $dirty = $changed | ($composer.changedInstance(vm) ? 4 : 2) | ($composer.changed(packageName) ? 32 : 16) | ($composer.changedInstance(onBack) ? 256 : 128) | ($composer.changedInstance(onOpenLink) ? 2048 : 1024);
        // Mask 0x493 covers the four slots: vm (4/2), packageName (32/16), onBack (256/128) and
        // onOpenLink (2048/1024). The body is skipped only when all four read unchanged and bit 0
        // is clear.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // Each collectAsState subscribes to one InstallManager stream. Any new value
            // recomposes this scope, so the module, installed map, updates and channel read below
            // are always the latest.
            State repos = SnapshotStateKt.collectAsState(vm.getSelectedModule(), null, $composer, 0, 1);
            State googleFileConfig = SnapshotStateKt.collectAsState(vm.getDetailsLoading(), null, $composer, 0, 1);
            State filePlanner = SnapshotStateKt.collectAsState(vm.getDownloadState(), null, $composer, 0, 1);
            State filePermissions = SnapshotStateKt.collectAsState(vm.getInstalledVersions(), null, $composer, 0, 1);
            State memory = SnapshotStateKt.collectAsState(vm.getUpdateChannel(), null, $composer, 0, 1);
            State memoryEntries = SnapshotStateKt.collectAsState(vm.getUpdates(), null, $composer, 0, 1);
            State filePlanner2 = SnapshotStateKt.collectAsState(vm.getReadmeTranslation(), null, $composer, 0, 1);
            Object[] noKeys = new Object[0];
            Object tabFactory = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (tabFactory == empty) {
                tabFactory = new SaveableStateInit(5);
                $composer.updateRememberedValue(tabFactory);
            }
            // The selected tab index is saved across configuration changes. It has no keys, so it
            // keeps its value when packageName changes.
            MutableIntState selectedTab = (MutableIntState) RememberSaveableKt.rememberSaveable(noKeys, (Function0) tabFactory, $composer, 0);
            Object[] packageKeys = {packageName};
            Object queryFactory = $composer.rememberedValue();
            if (queryFactory == empty) {
                queryFactory = new SaveableStateInit(6);
                $composer.updateRememberedValue(queryFactory);
            }
            // Keyed on packageName, so opening a different package gives a fresh value from the
            // SaveableStateInit(6) factory.
            MutableState query = (MutableState) RememberSaveableKt.rememberSaveable(packageKeys, (Function0) queryFactory, $composer, 0);
            Object orConstruct = $composer.rememberedValue();
            if (orConstruct == empty) {
                orConstruct = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(orConstruct);
            }
            // repoKey is a plain remembered boolean that starts false, and the dialog below is
            // shown only while it is true. selectedKey starts as "". Neither survives a
            // configuration change, unlike the two saveable values above.
            MutableState repoKey = (MutableState) orConstruct;
            Object orConstruct2 = $composer.rememberedValue();
            if (orConstruct2 == empty) {
                orConstruct2 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(orConstruct2);
            }
            MutableState selectedKey = (MutableState) orConstruct2;
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            RepoModule module = (RepoModule) repos.getValue();
            // Looks up this package in the installed-versions map and keeps its versionName.
            // permissions is null when the package is not in the map.
            InstalledVersion savedPermissions = (InstalledVersion) ((Map) filePermissions.getValue()).get(packageName);
            String permissions;
            if (savedPermissions != null) {
                permissions = savedPermissions.versionName;
            } else {
                permissions = null;
            }
            int packageChanged = $dirty & 0x70;
            // The launch check is cached and redone only when packageName's slot reads changed or
            // the installed version name changes. installed is true only when the package manager
            // returns a launch intent for the package.
            boolean launchKeysChanged = packageChanged == 32 | $composer.changed(permissions);
            Object canLaunch = $composer.rememberedValue();
            if (launchKeysChanged || canLaunch == empty) {
                canLaunch = context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
                $composer.updateRememberedValue(canLaunch);
            }
            boolean installed = (Boolean) canLaunch;
            // Pending update for this package, if any
            Iterator iterator = ((List) memoryEntries.getValue()).iterator();
            Object candidate;
            // Linear search for the first PackageRequest whose target packageName equals
            // packageName. When the iterator runs out, the loop breaks with candidate set to null,
            // so update is null when no request matches.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((PackageRequest) candidate).target.packageName.equals(packageName));
            PackageRequest update = (PackageRequest) candidate;
            State error = SnapshotStateKt.collectAsState(vm.getDetailsError(), null, $composer, 0, 1);
            State refreshing = SnapshotStateKt.collectAsState(vm.getReleaseDates(), null, $composer, 0, 1);
            VersionEntry release;
            // Without a loaded module both release and channel are null. Otherwise the channel's
            // release is looked up, and bestAsset picks one asset from it.
            if (module != null) {
                release = module.findRelease((UpdateChannel) memory.getValue());
            } else {
                release = null;
            }
            ReleaseAsset channel = release != null ? InstallManager.bestAsset(release) : null;
            int vmChanged = $dirty & 0xe;
            // vm counts as changed when its slot reads 4, or when the slot is uncertain (bit 8)
            // and changedInstance reports a new instance. A packageName change also triggers the
            // rebuild. The result is an int so the two flags can be ORed.
            int loadKeysChanged = (vmChanged != 4 && ((vmChanged & 8) == 0 || !$composer.changedInstance(vm)) ? 0 : 1) | (packageChanged == 32 ? 1 : 0);
            Object loadEffect = $composer.rememberedValue();
            if (loadKeysChanged != 0 || loadEffect == empty) {
                loadEffect = new LoadDetailsCoroutine(vm, packageName, null, 1);
                $composer.updateRememberedValue(loadEffect);
            }
            // The effect is keyed on packageName, so a new package cancels the running
            // LoadDetailsCoroutine and starts a new one with the current vm.
            EffectsKt.LaunchedEffect(packageName, (Function2) loadEffect, $composer, 0);
            int vmKeyChanged = vmChanged != 4 && ((vmChanged & 8) == 0 || !$composer.changedInstance(vm)) ? 0 : 1;
            Object disposeEffect = $composer.rememberedValue();
            if (vmKeyChanged != 0 || disposeEffect == empty) {
                disposeEffect = new CloseDetailsEffect(vm, 1);
                $composer.updateRememberedValue(disposeEffect);
            }
            // Also keyed on packageName: a package change, or leaving composition, disposes the
            // current CloseDetailsEffect before a new one is created.
            EffectsKt.DisposableEffect(packageName, (Function1) disposeEffect, $composer, 0);
            // An all-zero WindowInsets is handed to the scaffold call.
            WindowInsets hostState = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
            // The top bar and body are remembered composable lambdas with fixed keys. They capture
            // the states and values computed above, and their own content is defined by
            // ModuleTopBarLambda and ModuleBodyLambda.
            ModuleUiGlue.scaffold(null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-921987198, true, new ModuleTopBarLambda(onBack, vm, packageName, module, query, context, error, selectedTab, filePlanner2, selectedKey, repoKey), $composer, 54),
                    null, null, null, 0, 0L, 0L, hostState,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(956514199, true, new ModuleBodyLambda(module, permissions, installed, update, channel, release, vm, packageName, onOpenLink, googleFileConfig, filePlanner, memory, selectedTab, filePlanner2, query), $composer, 54),
                    $composer, 805306416, 253);
            // The dialog needs both the repoKey flag and a loaded module. onDismiss is a
            // CloseDialogAction created once over repoKey. The other dialog slots are lambdas
            // built from SourceDialogLambda and RepositoryScreenLambda that capture vm, module,
            // repoKey, selectedKey and refreshing, plus the fixed LambdaKit.SOURCE_TITLE.
            if ((Boolean) repoKey.getValue() && module != null) {
                $composer.startReplaceGroup(-1365672114);
                Object onDismiss = $composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new CloseDialogAction(repoKey, 17);
                    $composer.updateRememberedValue(onDismiss);
                }
                Dialogs.alertDialog((Function0) onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(541683475, true, new SourceDialogLambda(vm, module, selectedKey, repoKey), $composer, 54), null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1040240277, true, new RepositoryScreenLambda(vm, packageName, repoKey, 11), $composer, 54), null, (Function2) LambdaKit.SOURCE_TITLE,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1788075480, true, new RepositoryScreenLambda(module, refreshing, selectedKey, 0), $composer, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1772598,
                        0, 16276);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1360553828);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // SourceDialogLambda doubles as this screen's restart action here, built with the four
            // arguments, $changed and 6.
            scope.updateScope(new SourceDialogLambda(vm, packageName, onBack, onOpenLink, $changed, 6));
        }
    }

    /**
     * Shows README content for a module. When neither README markdown nor override text exists, it
     * shows the summary in a scrolling padded column, or a "No description" header item when the
     * summary is also null or blank.
     */
    public static final void readmeSection(RepoModule module, boolean installed, ReadmeTranslation update, boolean verifyLabels, Function1 onOpenLink, Composer $composer, int $changed) {
        $composer.startRestartGroup(1774762355);
        int $dirty = $changed | ($composer.changed(module) ? 4 : 2) | ($composer.changed(update) ? 256 : 128) | ($composer.changed(verifyLabels) ? 2048 : 1024)
                | ($composer.changedInstance(onOpenLink) ? 16384 : 8192);
        ScopeUpdateScope scope;
        ReadmeSectionRestartAction restart;
        if ($composer.shouldExecute(($dirty & 0x2483) != 9346, $dirty & 1)) {
            String markdown = module.readmeHtml;
            String overrideMarkdown = null;
            // Falls back to the summary only when the README is null or fails StringsKt.isBlank
            // and there is no override markdown. An override alone is enough to take the README
            // path.
            if ((markdown == null || StringsKt.isBlank(markdown)) && (update != null ? update.text : null) == null) {
                $composer.startReplaceGroup(898190487);
                String summary = module.summary;
                // The summary is used only when it is non-null and not blank. A whitespace-only
                // summary falls through to the placeholder.
                if (summary != null && !StringsKt.isBlank(summary)) {
                    $composer.startReplaceGroup(898498007);
                    TextStyle bodyStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    Texts.text(summary, Modifiers.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false), 20.0f), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, $composer, 0, 0, 131068);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(898271521);
                    UiComponents.headerItem(InfoKt.getInfo(Icons.Outlined.INSTANCE), "No description", "This module has not published a README.", null, null, $composer, 432, 24);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
                // The early-exit path closes the outer replace group and the restart group itself,
                // and registers a restart action (variant 0) before returning, so both exits leave
                // the group stack balanced.
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    restart = new ReadmeSectionRestartAction(module, installed, update, verifyLabels, onOpenLink, $changed, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(898797839);
            $composer.endReplaceGroup();
            // Override text replaces the README only when verifyLabels is false. With verifyLabels
            // true the README is kept, and if there is no README, markdown stays null and neither
            // branch below draws anything.
            if (update != null) {
                String notes = update.text;
                if (notes != null) {
                    if (!verifyLabels) {
                        overrideMarkdown = notes;
                    }
                    if (overrideMarkdown != null) {
                        markdown = overrideMarkdown;
                    }
                }
            }
            if (markdown != null) {
                $composer.startReplaceGroup(898898434);
                // Shifting $dirty right by 6 and masking 0x380 moves onOpenLink's bits from slot
                // 0xe000 into githubReadme's third slot. 0xc00 marks the fill-size modifier as
                // static.
                githubReadme(markdown, module.getGithubRepo(), onOpenLink, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), $composer, (($dirty >> 6) & 0x380) | 0xc00);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(899095439);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ReadmeSectionRestartAction(module, installed, update, verifyLabels, onOpenLink, $changed, 1);
        scope.updateScope(restart);
    }

    /**
     * Renders README HTML in an Android view hosted by AndroidView. Relative img sources are
     * rewritten against the repository's raw-content base when a repository name is known, and the
     * view is recreated or updated when its text, base URL, theme or link handler change.
     */
    public static final void githubReadme(String readmeMarkdown, String repoFullName, Function1 onOpenLink, Modifier modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(471444313);
        int $dirty;
        // A slot is only computed here when the caller left it at 0 (uncertain). When the caller
        // already supplied change information for a parameter, it is used as is.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(readmeMarkdown) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(repoFullName) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onOpenLink) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(modifier) ? 2048 : 1024;
        }
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            boolean dark = DarkThemeKt.isSystemInDarkTheme($composer, 0);
            String baseUrl;
            // With a repository name, the base is that repository's page URL with a trailing
            // slash. Otherwise it is the site root without one.
            if (repoFullName != null) {
                baseUrl = "https://github.com/" + repoFullName + "/";
            } else {
                baseUrl = "https://github.com";
            }
            // The rewritten HTML is cached and rebuilt only when the markdown or the repository
            // name slot reads changed. Theme or link-handler changes reuse the cached string.
            int sourceChanged = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0);
            Object processed = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (sourceChanged != 0 || processed == empty) {
                // A null or blank repository name leaves the HTML untouched. Otherwise every match
                // of imgSrcPattern is passed to ImgSrcReplacement along with rawBase, so absolute
                // and data: sources never reach it.
                if (repoFullName != null && !StringsKt.isBlank(repoFullName)) {
                    // Point relative image sources at the repository's raw content
                    String rawBase = "https://raw.githubusercontent.com/" + repoFullName + "/HEAD/";
                    ImgSrcReplacement rewriteSrc = new ImgSrcReplacement(rawBase, 3);
                    processed = imgSrcPattern.replace(readmeMarkdown, rewriteSrc);
                } else {
                    processed = readmeMarkdown;
                }
                $composer.updateRememberedValue(processed);
            }
            String shownMarkdown = (String) processed;
            Object errorState = $composer.rememberedValue();
            if (errorState == empty) {
                // renderError is a remembered state that starts null and is shared between the
                // view factory and the dispose effect.
                errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(errorState);
            }
            MutableState renderError = (MutableState) errorState;
            Object resetEffect = $composer.rememberedValue();
            if (resetEffect == empty) {
                resetEffect = new ReadmeDisposeEffect(renderError, 6);
                $composer.updateRememberedValue(resetEffect);
            }
            Function1 reset = (Function1) resetEffect;
            // Keyed on Unit, so ReadmeDisposeEffect is set up once when githubReadme enters
            // composition and disposed only when it leaves.
            EffectsKt.DisposableEffect(Unit.INSTANCE, reset, $composer, 0);
            boolean linkHandlerChanged = ($dirty & 0x380) == 256;
            // The factory is rebuilt when the base URL, the HTML, the link handler or the dark
            // theme flag changes. The | operator runs every changed call on every composition.
            boolean factoryKeysChanged = $composer.changed(baseUrl) | linkHandlerChanged | $composer.changed(shownMarkdown) | $composer.changed(dark);
            Object factory = $composer.rememberedValue();
            if (factoryKeysChanged || factory == empty) {
                ReadmeViewFactory viewFactory = new ReadmeViewFactory(baseUrl, shownMarkdown, dark, renderError, onOpenLink);
                $composer.updateRememberedValue(viewFactory);
                factory = viewFactory;
            }
            Function1 createView = (Function1) factory;
            // The update lambda does not depend on onOpenLink, so a new link handler alone does
            // not replace it.
            boolean updateKeysChanged = $composer.changed(baseUrl) | $composer.changed(shownMarkdown) | $composer.changed(dark);
            Object updater = $composer.rememberedValue();
            if (updateKeysChanged || updater == empty) {
                updater = new ReadmeUpdateLambda(baseUrl, shownMarkdown, dark);
                $composer.updateRememberedValue(updater);
            }
            // Shifting $dirty right by 6 and masking 0x70 moves modifier's bits from slot 0xc00
            // into AndroidView's second slot.
            AndroidView_androidKt.AndroidView(createView, modifier, (Function1) updater, $composer, ($dirty >> 6) & 0x70, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InfoReadmeRestartAction(readmeMarkdown, repoFullName, onOpenLink, modifier, $changed));
        }
    }

    public static final void tabContent(VersionEntry installedVersion, Function1 onCheckVersion, Function0 onOpenDirectory, Composer $composer, int $changed) {
        $composer.startRestartGroup(982882323);
        int $dirty = $changed | ($composer.changedInstance(installedVersion) ? 4 : 2) | ($composer.changedInstance(onCheckVersion) ? 32 : 16) | ($composer.changedInstance(onOpenDirectory) ? 256 : 128);
        // Mask 0x93 covers bit 0 and the three parameter slots. 146 means all three read unchanged
        // with no forced recomposition.
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            RoundedCornerShape cardShape = Shapes.rounded(18.0f);
            CardColors cardColors = ColorKit.cardColors(ModuleUiGlue.surfaceContainerLow((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())), $composer, 0);
            CardElevation cardElevation = ModuleUiGlue.cardElevation($composer, 0);
            // Wraps ReleaseCardContent in a full-width card with an 18-unit rounded shape,
            // surfaceContainerLow colours and the card elevation from ModuleUiGlue. The content
            // lambda captures all three arguments.
            CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), cardShape, cardColors, cardElevation, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1293932549, true, new ReleaseCardContent(installedVersion, onOpenDirectory, onCheckVersion, 0), $composer, 54), $composer, 196614, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RepositoryScreenLambda(installedVersion, onCheckVersion, onOpenDirectory, $changed, 10));
        }
    }

    /**
     * Shows a module's releases in a padded LazyColumn with 10-unit spacing. When the release list
     * is empty it shows either a loading placeholder (while isLoading) or a "No releases" header
     * item.
     */
    public static final void releaseList(RepoModule module, boolean isLoading, Function1 onRequestUpdate, Function1 onOpenRelease, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1097512475);
        int $dirty = $changed | ($composer.changed(module) ? 4 : 2) | ($composer.changed(isLoading) ? 32 : 16) | ($composer.changedInstance(onRequestUpdate) ? 256 : 128) | ($composer.changedInstance(onOpenRelease) ? 2048 : 1024);
        ScopeUpdateScope scope;
        ReleaseListRestartAction restart;
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            List list = module.getAllReleases();
            if (list.isEmpty()) {
                $composer.startReplaceGroup(1592099004);
                if (isLoading) {
                    $composer.startReplaceGroup(1592113698);
                    UiComponents.loadingPlaceholder("Loading releases...", $composer, 6);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1592182921);
                    UiComponents.headerItem(ListKt.getList(Icons.AutoMirrored.Outlined.INSTANCE), "No releases", "This module has not published any releases on GitHub.", null, null,
                            $composer, 432, 24);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
                // The empty-list exit closes its group and the restart group itself and registers
                // restart variant 0 before returning. The normal path below registers variant 1.
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    restart = new ReleaseListRestartAction(module, isLoading, onRequestUpdate, onOpenRelease, $changed, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(1592407485);
            $composer.endReplaceGroup();
            Modifier listModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            PaddingValues contentPadding = ContentPadding.of(16.0f, 16.0f, 16.0f, 16.0f);
            Arrangement.HorizontalOrVertical itemSpacing = SpacedArrangement.spacedBy(10.0f);
            // The item content is rebuilt when onRequestUpdate's slot (0x380) or onOpenRelease's
            // slot (0x1c00) reads changed, or when getAllReleases returns a different list
            // instance. A list with equal contents but a new instance still triggers a rebuild.
            boolean contentChanged = ($dirty & 0x380) == 256 | $composer.changedInstance(list) | ($dirty & 0x1c00) == 2048;
            Object content = $composer.rememberedValue();
            if (contentChanged || content == Composer.Companion.getEmpty()) {
                content = new ReleaseListLambda(list, onRequestUpdate, onOpenRelease, 9);
                $composer.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, itemSpacing, null, null, false, null, (Function1) content, $composer, 24966, 490);
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ReleaseListRestartAction(module, isLoading, onRequestUpdate, onOpenRelease, $changed, 1);
        scope.updateScope(restart);
    }

    /**
     * Wraps bodyHtml in a complete HTML document with a viewport meta tag, base styles for text,
     * images, code, tables and blockquotes, and a palette picked by dark. bodyHtml is inserted
     * into the body element exactly as given.
     */
    public static final String buildHtml(String bodyHtml, boolean dark) {
        String palette = dark ? "body{color:#DDE4E4;background:transparent}a{color:#80D4DA}code,pre{background:rgba(255,255,255,.08);color:#DDE4E4}hr{border-color:rgba(255,255,255,.15)}td,th{border-color:rgba(255,255,255,.2)}blockquote{color:#BEC8C9;border-left:3px solid rgba(255,255,255,.2)}" : "body{color:#161D1E;background:transparent}a{color:#00696E}code,pre{background:rgba(0,0,0,.05);color:#161D1E}hr{border-color:rgba(0,0,0,.12)}td,th{border-color:rgba(0,0,0,.15)}blockquote{color:#3F4849;border-left:3px solid rgba(0,0,0,.15)}";
        // trimIndent removes the common leading indentation and the blank first and last lines, so
        // the page starts at "<!doctype html>" with no leading whitespace.
        return StringsKt.trimIndent("\n        <!doctype html>\n        <html><head>\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n        <style>\n        body{font-family:Roboto,sans-serif;font-size:15px;line-height:1.55;margin:16px;}\n        img{max-width:100%;height:auto;}\n        pre{overflow:auto;padding:10px;border-radius:8px;}\n        code{font-family:monospace;font-size:13px;padding:1px 4px;border-radius:4px;}\n        pre code{padding:0;}\n        table{border-collapse:collapse;}\n        td,th{border:1px solid;padding:5px 8px;}\n        blockquote{margin:8px 0;padding-left:10px;}\n        h1,h2,h3{line-height:1.25;}\n        " + palette + "\n        </style></head>\n        <body>" + bodyHtml + "</body></html>\n    ");
    }
}
