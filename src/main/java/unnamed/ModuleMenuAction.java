/*
 * Runs one overflow-menu entry for a single module: it closes the menu by clearing expandedState,
 * then does the entry's work with the module, the context and the two callbacks it holds. The
 * variant number alone picks the work, so one class serves every entry of the menu.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Clicks of the module row's overflow menu (ItemContentLambda). Every click first closes the
 * menu. Variant 0 "Open releases page" hands the module's releases page to onSelect, 1 "Copy
 * package name" copies it (ClipboardShareAction), 2 to 5 hand that UpdateAction mode to onToggle
 * (2 skip the latest version, 3 clear the skipped one, 4 ignore or restore updates, 5 switch
 * pre-release updates).
 */
public final class ModuleMenuAction implements Function0 {
    public final RepoModule item;
    public final Context context;
    public final Function1 onSelect;
    public final MutableState expandedState;
    public final Function1 onToggle;
    public final int variant;

    public ModuleMenuAction(RepoModule item, Context context, Function1 onSelect, MutableState expandedState, Function1 onToggle, int variant) {
        this.item = item;
        this.context = context;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
        this.onToggle = onToggle;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Cleared before the action runs, so the menu is closed even when the action throws.
        this.expandedState.setValue(Boolean.FALSE);
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.item.getReleasesUrl());
                break;
            case 1:
                new ClipboardShareAction(this.context, this.item.packageName, 1).invoke();
                break;
            default:
                // The variant itself is the mode: variant 4 calls onToggle(4). Any variant other
                // than 0 and 1 lands here.
                this.onToggle.invoke(Integer.valueOf(this.variant));
                break;
        }
        return Unit.INSTANCE;
    }
}
