/*
 * Maps one back stack entry for a navigator. invoke asks navigator.adjustInitialEntry which
 * destination to use, then keeps, replaces or drops the entry, depending on that answer.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import kotlin.jvm.functions.Function1;

/**
 * Kind 24: Navigator.navigateAll's mapping of a back stack entry: the entry itself when its
 * destination is navigated to unchanged, a new entry for another destination, null when the
 * navigator declines it.
 */
public final class ListEntries implements Function1<Object, Object> {
    public final int kind;
    public final Navigator navigator;
    public final NavOptions options;

    public ListEntries(int kind, Navigator navigator, NavOptions options) {
        this.kind = kind;
        this.navigator = navigator;
        this.options = options;
    }

    @Override
    public final Object invoke(Object value) {
        NavBackStackEntry entry = (NavBackStackEntry) value;
        NavDestination destination = entry.getDestination();
        NavDestination navigated = this.navigator.adjustInitialEntry(destination);
        // A null answer drops the entry from the mapped result.
        if (navigated == null) {
            return null;
        }
        // This is equals, not identity: an equal destination keeps the original entry with its
        // arguments untouched.
        if (navigated.equals(destination)) {
            return entry;
        }
        // The new entry comes from requireState(), carrying the old entry's arguments merged with
        // the new destination's defaults.
        return this.navigator.requireState().createBackStackEntry(navigated, navigated.addInDefaultArgs(entry.getArguments()));
    }
}
