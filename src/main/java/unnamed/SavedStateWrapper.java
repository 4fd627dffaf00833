package unnamed;

import android.os.Bundle;

public final class SavedStateWrapper {
    public final SavedState bundleState;

    public SavedStateWrapper(Bundle bundle) {
        // Fails early with NullPointerException on a null bundle.
        bundle.getClass();
        // Lets parcelable values in the bundle be read with this app's classes.
        bundle.setClassLoader(SavedStateWrapper.class.getClassLoader());
        this.bundleState = new SavedState(bundle);
    }

    public SavedStateWrapper(BackStackEntry entry) {
        this.bundleState = new SavedState(entry, entry.f.f.a);
    }
}
