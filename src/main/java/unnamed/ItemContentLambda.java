/*
 * Emits the module row's overflow menu items inside a composable lambda. Each run reads the
 * install manager's update list, skipped-version map and ignored set through the row's
 * ModuleRowAction, decides which items appear, and emits each one through menuItem. menuItem puts
 * every item in its own replace group and remembers one ModuleMenuAction per item. A click handler
 * therefore survives recomposition and is rebuilt only when a captured value changes.
 */
package unnamed;

import android.content.Context;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The module row's overflow menu. Variant 2 is the menu content (ColumnScope): "Open releases
 * page", "Copy package name", then, reached through the row's ModuleRowAction (onToggle), "Skip
 * this version" while the module has an update, "Clear skipped version" while one is skipped,
 * "Ignore updates" or "Restore updates", and "Switch pre-release updates". Each click is the
 * ModuleMenuAction of the same variant (2 to 5 are UpdateAction's modes).
 */
public final class ItemContentLambda implements Function3 {
    public final RepoModule item;
    public final Context context;
    public final Function1 onSelect;
    public final MutableState expandedState;
    /**
     * Must be a ModuleRowAction, because invoke casts it to reach the install manager; any other
     * Function1 fails that cast.
     */
    public final Function1 onToggle;
    public final int variant;

    public ItemContentLambda(RepoModule item, Context context, Function1 onSelect, MutableState expandedState, Function1 onToggle, int variant) {
        this.item = item;
        this.context = context;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
        this.onToggle = onToggle;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        // Compose's skip check: the body runs when an argument changed or the run is forced;
        // otherwise the items from the last run stay.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            InstallManager manager = ((ModuleRowAction) this.onToggle).manager;
            String packageName = this.item.packageName;
            // A scan over every pending update. Example: updates for a and b with packageName b
            // set hasUpdate to true; |= keeps scanning after a match.
            boolean hasUpdate = false;
            for (Object update : (List) manager.getUpdates().getValue()) {
                hasUpdate |= ((PackageRequest) update).getPackageName().equals(packageName);
            }
            // The first two items always appear and reuse LambdaKit's shared labels and icons
            // instead of building text lambdas.
            menuItem(0, null, LambdaKit.RELEASES_LABEL, LambdaKit.RELEASES_ICON, composer);
            menuItem(1, null, LambdaKit.COPY_LABEL, LambdaKit.COPY_ICON, composer);
            if (hasUpdate) {
                menuItem(2, "Skip this version", null, null, composer);
            }
            // Only the presence of the key matters here; the stored value is not read.
            if (((Map) manager.getModuleMap().getValue()).containsKey(packageName)) {
                menuItem(3, "Clear skipped version", null, null, composer);
            }
            // The set decides which of two labels item 4 shows; the action id stays 4 either way.
            boolean ignored = ((Set) manager.getModuleSet().getValue()).contains(packageName);
            menuItem(4, ignored ? "Restore updates" : "Ignore updates", null, null, composer);
            // Always shown, with no condition.
            menuItem(5, "Switch pre-release updates", null, null, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * One item, in a group of its own: its text is the label's (a plain TextLambda 5) or text; it
     * closes the menu and runs ModuleMenuAction's action.
     */
    private void menuItem(int action, String label, Function2 text, Function2 icon, Composer composer) {
        // Each action id gets its own group key. When items 2 and 3 appear or vanish between runs,
        // the remembered text and handlers of the other items do not shift onto the wrong item.
        composer.startReplaceGroup(-1771408213 + action);
        if (label != null) {
            // A plain label is wrapped in a remembered TextLambda. Its key also varies by action,
            // so each item keeps its own lambda.
            text = (Function2) ComposableLambdaKt.rememberComposableLambda(-1262838517 + action, true, new TextLambda(label, 5), composer, 54);
        }
        // The non-short-circuit | runs every changed call, because each records its value in the
        // composer's slot table; skipping one would misalign the slots on later runs.
        boolean changed = composer.changed(this.item) | composer.changedInstance(this.context) | composer.changedInstance(this.onSelect) | composer.changed(this.expandedState) | composer.changedInstance(this.onToggle);
        Object onClick = composer.rememberedValue();
        // Builds a handler on first composition (an Empty slot) or when any captured value
        // changed; otherwise the remembered one is reused.
        if (changed || onClick == Composer.Companion.getEmpty()) {
            onClick = new ModuleMenuAction(this.item, this.context, this.onSelect, this.expandedState, this.onToggle, action);
            composer.updateRememberedValue(onClick);
        }
        // icon is null for items 2 to 5, so those items show text only.
        AndroidMenu_androidKt.DropdownMenuItem(text, (Function0) onClick, null, icon, null, false, null, null, null, composer, 0, 500);
        // Closes the group opened at the start of menuItem; every start needs its matching end, or
        // the composer's groups go out of balance.
        composer.endReplaceGroup();
    }
}
