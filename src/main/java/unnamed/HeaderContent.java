/*
 * Composable module-list header that plays one of two roles picked by variant. Variant 3 draws
 * only the search field's clear button; any other value lays out the full header. The full header
 * is a padded column holding the search field, a sideways-scrolling row of filter chips, and a
 * module count. Every handler writes into one of the query's MutableStates and is remembered per
 * state object, so recomposition reuses it until that object changes. The clear button is this
 * class re-created with variant 3 and given to the field as its trailing icon.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The module list header (variant 2), drawn inside the header surface: a search field bound to
 * the query's text, then a scrolling row of filter chips (all, updates, installed, not
 * installed, favourites, then the update filter: any version, update available, skipped, updates
 * ignored) and the count of modules in the index (list); variant 3 is the search field's
 * trailing icon, "Clear search". Invoked with the composer and the changed flags.
 */
public final class HeaderContent implements Function2 {
    public final ModuleListMode mode;
    public final ModuleQuery query;
    /**
     * Only its size is read, for the count line.
     */
    public final List list;
    /**
     * 3 selects the clear-button role; every other value builds the full header.
     */
    public final int variant;

    public HeaderContent(ModuleListMode mode, ModuleQuery query, List list, int variant) {
        this.mode = mode;
        this.query = query;
        this.list = list;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        // Runs unless the low two bits of the changed flags are 2, marking unchanged inputs, and
        // the composer agrees to skip; a skipped call jumps to the group end.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            ModuleQuery query = this.query;
            // The composer returns this sentinel for a slot never written, so comparing against it
            // creates each handler on first composition.
            Object empty = Composer.Companion.getEmpty();
            if (this.variant == 3) {
                // StateSetterLambda case 20 empties the query's text.
                boolean textChanged = composer.changed(query.text);
                // Rebuilt when the text state object differs from last time or nothing was stored
                // yet; otherwise the remembered handler is reused.
                Object onClear = composer.rememberedValue();
                if (textChanged || onClear == empty) {
                    onClear = new StateSetterLambda(query.text, 20);
                    composer.updateRememberedValue(onClear);
                }
                IconButtonKt.IconButton((Function0) onClear, null, false, null, null, null, LambdaKit.CLEAR_ICON, composer, 1572864, 62);
                return Unit.INSTANCE;
            }
            // 12 dp on both axes around the column, whose children sit 8 dp apart and
            // start-aligned.
            Modifier padded = Modifiers.paddingXY(Modifier.Companion, 12.0F, 12.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(SpacedArrangement.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 0);
            // Opens the column node, which the last endNode closes. The chip row's node nests
            // inside it, so the two endNode calls must stay in this order.
            CardKit.startNode(columnPolicy, padded, composer);
            // Search field: every edit is written straight into the query's text state.
            MutableState text = query.text;
            boolean textChanged = composer.changed(text);
            Object onValueChange = composer.rememberedValue();
            if (textChanged || onValueChange == empty) {
                onValueChange = new SetTextAction(text);
                composer.updateRememberedValue(onValueChange);
            }
            // While there is a query, the trailing icon (variant 3) clears it.
            Function2 clear = (Function2) ComposableLambdaKt.rememberComposableLambda(-1370447232, true, new HeaderContent(this.mode, query, this.list, 3), composer, 54);
            // While the text is empty the trailing icon is null, so the clear button shows only
            // once something has been typed.
            OutlinedTextFieldKt.OutlinedTextField((String) text.getValue(), (Function1) onValueChange,
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, false, null, null, UiKit.label("Search modules"), null,
                    ((String) text.getValue()).isEmpty() ? null : clear, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 0, 0, 0,
                    8256888);
            // Filter chips in a row that scrolls sideways when it is wider than the header.
            ScrollState chipScroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Modifier chipModifier = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), chipScroll, true, null, false);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.spacedBy(8.0F), Alignment.Companion.getCenterVertically(), composer, 0);
            CardKit.startNode(rowPolicy, chipModifier, composer);
            // StateSetterLambda cases 25 to 28 set the install filter to ALL, UPDATES, INSTALLED and
            // NOT_INSTALLED; case 16 toggles the favourites switch.
            MutableState installFilter = query.installFilter;
            // Read once before the loop, so every chip compares against the same selection.
            InstallFilter selected = (InstallFilter) installFilter.getValue();
            // Indexed in step with InstallFilter.values(), so the enum must not have more
            // constants than there are labels, or labels[i] throws.
            String[] labels = {"All", "Updates", "Installed", "Not installed"};
            InstallFilter[] filters = InstallFilter.values();
            for (int i = 0; i < filters.length; i++) {
                // Keyed by the filter constant, so each chip's slots, including its remembered
                // handler, belong to that constant rather than to its position.
                composer.startMovableGroup(-1021860113, filters[i]);
                boolean filterChanged = composer.changed(installFilter);
                Object onClick = composer.rememberedValue();
                if (filterChanged || onClick == empty) {
                    // The case is 25 plus the chip's index: the third chip, i = 2, gets case 27,
                    // INSTALLED.
                    onClick = new StateSetterLambda(installFilter, 25 + i);
                    composer.updateRememberedValue(onClick);
                }
                ChipKt.FilterChip(selected == filters[i], (Function0) onClick, UiKit.label(labels[i]), null, false, null, null, null,
                        null, null, null, null, composer, 0, 0, 4088);
                composer.endMovableGroup();
            }
            MutableState favouritesOnly = query.favouritesOnly;
            // Rebuilt only when the favouritesOnly state object changes; the chip's selected look
            // comes from the Boolean read below.
            boolean favouritesChanged = composer.changed(favouritesOnly);
            Object onFavouritesClick = composer.rememberedValue();
            if (favouritesChanged || onFavouritesClick == empty) {
                onFavouritesClick = new StateSetterLambda(favouritesOnly, 16);
                composer.updateRememberedValue(onFavouritesClick);
            }
            ChipKt.FilterChip(((Boolean) favouritesOnly.getValue()).booleanValue(), (Function0) onFavouritesClick,
                    UiKit.label("Favourites"), null, false, null, null, null, null, null, null, null, composer, 0, 0, 4088);
            // StateSetterLambda cases 5 to 8 set the update filter to ALL, UPDATES, SKIPPED and UNTRACKED.
            MutableState updateFilter = query.updateFilter;
            UpdateFilter selectedUpdate = (UpdateFilter) updateFilter.getValue();
            String[] updateLabels = {"Any version", "Update available", "Skipped", "Updates ignored"};
            UpdateFilter[] updateFilters = UpdateFilter.values();
            for (int i = 0; i < updateFilters.length; i++) {
                // A group key different from the install loop's keeps the two chip sets' slots
                // apart.
                composer.startMovableGroup(-1021860114, updateFilters[i]);
                boolean filterChanged = composer.changed(updateFilter);
                Object onClick = composer.rememberedValue();
                if (filterChanged || onClick == empty) {
                    // The case is 5 plus the index: i = 3 gives case 8, UNTRACKED, labelled
                    // "Updates ignored".
                    onClick = new StateSetterLambda(updateFilter, 5 + i);
                    composer.updateRememberedValue(onClick);
                }
                ChipKt.FilterChip(selectedUpdate == updateFilters[i], (Function0) onClick, UiKit.label(updateLabels[i]), null, false, null, null,
                        null, null, null, null, null, composer, 0, 0, 4088);
                composer.endMovableGroup();
            }
            // Closes the chip row.
            composer.endNode();
            // While the first sync runs there is no count yet.
            if (this.mode != ModuleListMode.LOADING) {
                // Both branches open a replace group, the loading one empty, so the slot layout
                // stays balanced when mode changes.
                composer.startReplaceGroup(-1370452380);
                // The label composable is invoked directly with changed flags 0; 42 modules give
                // "42 modules in the index".
                UiKit.label(this.list.size() + " modules in the index").invoke(composer, Integer.valueOf(0));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1370443913);
                composer.endReplaceGroup();
            }
            // Closes the column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
