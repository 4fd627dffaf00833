/*
 * Keeps an insertion-ordered set of class names and, when the registry asks for saved state,
 * writes them as a string list under Recreator.CLASSES_KEY. The constructor registers the new
 * instance under COMPONENT_KEY straight away.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * savedstate's Recreator.SavedStateProvider for DualHolder's registry role (the real one takes the
 * final SavedStateRegistry): registers itself and saves the classes to recreate.
 */
public final class RecreationProvider implements SavedStateRegistry.SavedStateProvider {
    public final Set<String> classNames = new LinkedHashSet<>();

    public RecreationProvider(DualHolder registry) {
        registry.registerProvider(Recreator.COMPONENT_KEY, this);
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        // Copying into a new ArrayList means later edits to classNames do not change a bundle
        // already saved; the set itself drops duplicate names.
        state.putStringArrayList(Recreator.CLASSES_KEY, new ArrayList<>(classNames));
        return state;
    }
}
