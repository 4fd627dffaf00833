/*
 * Serves every item callback of ModuleListContent from one class: the variant number picks which
 * invoke overload does the work, and the arity handed to Lambda, derived from the variant, matches
 * the function type it stands in for. Each body reaches the screen's states through list and reads
 * them while composing, so the item recomposes when they change. The card body remembers its two
 * states and its click callbacks in a fixed order, then hands them with the module to
 * ModuleRowContent inside a Card.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The item bodies of ModuleListContent, by variant: 0 the progress indicator, 1 the sync error
 * in UiComponents.sectionTitle's banner, whose action is variant 6, the Retry button; 2 the
 * empty-result text (each a LazyItemScope content), 3 the item key (the module's package name at
 * an index), 5 the item content type (none), 4 one module card: a clickable Card that opens the
 * module and holds the module row (ModuleRowContent), with its menu and summary states
 * remembered per item.
 */
public final class ModuleListItem extends Lambda implements Function1, Function2, Function3, Function4 {
    public final ModuleListContent list;
    public final int variant;

    public ModuleListItem(ModuleListContent list, int variant) {
        // Arity by variant: 4 for the card, 1 for key and content type, 2 for the Retry button, 3
        // for the single-item bodies 0 to 2.
        super(variant == 4 ? 4 : variant == 3 || variant == 5 ? 1 : variant == 6 ? 2 : 3);
        this.list = list;
        this.variant = variant;
    }

    /** Variant 3: the key of the item at an index; variant 5: its content type (none). */
    @Override
    public final Object invoke(Object index) {
        // Variant 5 takes this path, so no item of the list has a content type.
        if (this.variant != 3) {
            return null;
        }
        // The index is the item's position in items; the package name becomes the item key, and
        // LazyColumn requires keys to be unique.
        return ((RepoModule) this.list.items.get(((Integer) index).intValue())).packageName;
    }

    /** Variants 0 to 2: a state item, invoked with the item scope, the composer and the flags. */
    @Override
    public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            switch (this.variant) {
                case 0:
                    ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                    break;
                case 1: {
                    // Read during composition, so a new sync error recomposes this item.
                    String error = (String) this.list.syncError.getValue();
                    // Above the modules of LIST mode, the banner shows only while a sync has failed.
                    composer.startReplaceGroup(-1143090153);
                    // Example: ERROR mode with no error text shows "Could not load the module
                    // index"; LIST mode with no error emits nothing, yet the group is still opened
                    // and closed.
                    if (error != null || this.list.mode != ModuleListMode.LIST) {
                        UiComponents.sectionTitle(error == null ? "Could not load the module index" : error,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1143090152, true, new ModuleListItem(this.list, 6), composer, 54), composer, 0);
                    }
                    composer.endReplaceGroup();
                    break;
                }
                default:
                    UiKit.label("No modules match the search and filters").invoke(composer, Integer.valueOf(0));
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Variant 6, the action of variant 1's banner: the Retry button, which refreshes. */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            InstallManager manager = this.list.manager;
            // The Retry callback is rebuilt only when another manager instance arrives; otherwise
            // the remembered one is reused, so a click calls refresh() on the current manager.
            boolean managerChanged = composer.changedInstance(manager);
            Object onRetry = composer.rememberedValue();
            if (managerChanged || onRetry == Composer.Companion.getEmpty()) {
                onRetry = new ActionReference(0, manager, InstallManager.class, "refresh", "refresh()V", 0, 0, 21);
                composer.updateRememberedValue(onRetry);
            }
            ButtonKt.Button((Function0) onRetry, null, false, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1143090151, true, new ButtonLabel("Retry"), composer, 54),
                    composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Variant 4: the card of the module at an index. */
    @Override
    public final Object invoke(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        int index = ((Integer) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        // When the caller left the index's change bits unset, they are taken from
        // composer.changed(index), so a new position counts as a change.
        if ((changedFlags & 48) == 0) {
            changedFlags |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((changedFlags & 145) != 144, changedFlags & 1)) {
            ModuleListContent list = this.list;
            // The module at this position; its package name keys every per-module lookup below.
            RepoModule module = (RepoModule) list.items.get(index);
            String packageName = module.packageName;
            InstallManager manager = list.manager;
            Object empty = Composer.Companion.getEmpty();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The menu and summary states belong to this item and are dropped when it leaves the
            // list.
            Object expandedState = composer.rememberedValue();
            if (expandedState == empty) {
                expandedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(expandedState);
            }
            // Remembered values are read back by position, so expandedState must stay remembered
            // before checkedState; both start false, with the menu closed and the summary toggle
            // off.
            Object checkedState = composer.rememberedValue();
            if (checkedState == empty) {
                checkedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(checkedState);
            }
            // Each lookup gives null when its set or map has no entry for the package, and the row
            // treats null as absent.
            boolean favourite = ((Set) list.favourites.getValue()).contains(packageName);
            TranslateStatus status = (TranslateStatus) list.statuses.get(packageName);
            PackageRequest update = (PackageRequest) ((Map) list.updates.getValue()).get(packageName);
            InstalledVersion installed = (InstalledVersion) ((Map) list.installed.getValue()).get(packageName);
            UpdateChannel channel = (UpdateChannel) list.channel.getValue();
            // A bitwise | runs both changed() calls every time, so both comparisons record their
            // slots; || would skip the second and shift the remembered values after it.
            boolean moduleChanged = composer.changed(module) | composer.changedInstance(manager);
            Object onFavourite = composer.rememberedValue();
            // Each callback is rebuilt when the module or manager changes, so a reused position
            // never acts on the previous module.
            if (moduleChanged || onFavourite == empty) {
                // Variant 0 toggles the favourite; in the row it becomes onClick, the flag button
                // at the end of the title row.
                onFavourite = new ModuleRowAction(manager, module, list.onOpen, 0);
                composer.updateRememberedValue(onFavourite);
            }
            Object onShowOriginal = composer.rememberedValue();
            if (moduleChanged || onShowOriginal == empty) {
                onShowOriginal = new ModuleRowAction(manager, module, list.onOpen, 3);
                composer.updateRememberedValue(onShowOriginal);
            }
            Object onTranslate = composer.rememberedValue();
            if (moduleChanged || onTranslate == empty) {
                // UpdateAction mode 1 for this module; the row passes it to the translate action
                // as onUpdate, while onShowOriginal goes there as onInstall.
                onTranslate = new UpdateAction(manager, module, 1);
                composer.updateRememberedValue(onTranslate);
            }
            Object onMenuAction = composer.rememberedValue();
            if (moduleChanged || onMenuAction == empty) {
                // Variant 5 serves as a Function1 that runs the UpdateAction mode chosen in the
                // row menu; the row passes it on as onToggle.
                onMenuAction = new ModuleRowAction(manager, module, list.onOpen, 5);
                composer.updateRememberedValue(onMenuAction);
            }
            Object onOpen = composer.rememberedValue();
            if (moduleChanged || onOpen == empty) {
                // Variant 2 falls to ModuleRowAction's default branch and opens the module through
                // onOpen; it is the Card's click.
                onOpen = new ModuleRowAction(manager, module, list.onOpen, 2);
                composer.updateRememberedValue(onOpen);
            }
            // The row's action button flips between the description's translation and its original:
            // it shows while a translation state exists for the row (translated, reset or loading).
            ModuleRowContent row = new ModuleRowContent(module, 1, (Function0) onFavourite, (MutableState) expandedState, context,
                    list.onSelect, (Function1) onMenuAction, favourite, status, (MutableState) checkedState, status != null, (Function0) onTranslate,
                    (Function0) onShowOriginal, channel, update, installed, module.getVersion(channel == UpdateChannel.PRE_RELEASE));
            // A full-width Card whose click opens the module; the row is its content, remembered
            // per item.
            CardKt.Card((Function0) onOpen, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-2053322480, true, row, composer, 54), composer, 805306416, 252);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
