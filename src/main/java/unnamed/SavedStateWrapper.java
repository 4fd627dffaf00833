/*
 * Wraps back-stack entry state in a NavBackStackEntryStateImpl, built either from a saved Bundle
 * or from a live entry and its destination id.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.internal.NavBackStackEntryStateImpl;

public final class SavedStateWrapper {
    public final NavBackStackEntryStateImpl bundleState;

    public SavedStateWrapper(Bundle bundle) {
        // A null bundle fails here with a NullPointerException. Setting the class loader lets
        // values stored in the bundle be read back as this app's classes.
        bundle.getClass();
        bundle.setClassLoader(SavedStateWrapper.class.getClassLoader());
        this.bundleState = new NavBackStackEntryStateImpl(bundle);
    }

    public SavedStateWrapper(NavBackStackEntry entry) {
        this.bundleState = new NavBackStackEntryStateImpl(entry, entry.getDestination().getId());
    }
}
