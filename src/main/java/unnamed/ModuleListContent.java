/*
 * Emits the LazyColumn items for the module list from the screen's states. A switch on mode adds
 * one keyed item for LOADING, ERROR or EMPTY, or for LIST the error item plus one item per entry
 * of items. Every item body is a ModuleListItem holding this object and a variant number, so the
 * bodies read mode, items and the states through it when they compose. Keys are fixed strings for
 * the single items and package names for module rows.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The module list's LazyColumn content. The mode picks one item: a progress indicator while the
 * first sync runs, the sync error with a retry button, or the empty-result text; in LIST mode one
 * card per module of items, keyed by package name (ModuleListItem). The states are those the
 * module list screen holds (see SettingsScreen kind 0): amoled is the AMOLED setting, favourites
 * the favourite package names, updates the pending updates by package name, installed the
 * installed versions by package name, channel the update channel, syncError the sync error text,
 * sourceDialog the package whose source dialog the row menu opens; statuses maps a package name
 * to its row status (UpdateStatus); onOpen opens a module, onSelect is the row menu's choice.
 * In LIST mode the sync error's item comes first, empty while there is no error.
 */
public final class ModuleListContent implements Function1 {
    /**
     * Read by position in the key and card bodies (variants 3 and 4), and its size is the LIST
     * item count, so it has to be the list those bodies index into.
     */
    public final ArrayList items;
    public final ModuleListMode mode;
    public final State amoled;
    public final State favourites;
    public final InstallManager manager;
    public final Map statuses;
    public final Function1 onOpen;
    public final Function1 onSelect;
    public final State updates;
    public final State installed;
    public final State channel;
    public final State syncError;
    public final State sourceDialog;

    public ModuleListContent(ArrayList items, ModuleListMode mode, State amoled, State favourites, InstallManager manager,
            Map statuses, Function1 onOpen, Function1 onSelect, State updates, State installed, State channel, State syncError,
            State sourceDialog) {
        this.items = items;
        this.mode = mode;
        this.amoled = amoled;
        this.favourites = favourites;
        this.manager = manager;
        this.statuses = statuses;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.updates = updates;
        this.installed = installed;
        this.channel = channel;
        this.syncError = syncError;
        this.sourceDialog = sourceDialog;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver is the LazyListScope of the LazyColumn content lambda.
        LazyListScope scope = (LazyListScope) receiver;
        switch (this.mode) {
            case LOADING:
                // Each single item gets a string key and no content type; its body is
                // ModuleListItem variant 0, 1 or 2, matching the mode.
                scope.item("loading", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1472113201, true, new ModuleListItem(this, 0)));
                break;
            case ERROR:
                scope.item("error", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1472113202, true, new ModuleListItem(this, 1)));
                break;
            case EMPTY:
                scope.item("empty", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1472113203, true, new ModuleListItem(this, 2)));
                break;
            default:
                // A sync that fails while modules are shown (the cached list) says why above them. The
                // item is there before it fails, empty, so that LazyColumn keeps it in view as the first row.
                scope.item("error", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1472113202, true, new ModuleListItem(this, 1)));
                // The arguments are the count, the key function (variant 3, package name), the
                // content type function (variant 5, always null) and the card body (variant 4), in
                // the order LazyListScope.items takes them.
                scope.items(this.items.size(), new ModuleListItem(this, 3), new ModuleListItem(this, 5),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(1472113204, true, new ModuleListItem(this, 4)));
                break;
        }
        return Unit.INSTANCE;
    }
}
