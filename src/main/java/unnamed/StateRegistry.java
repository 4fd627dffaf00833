package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The private state of savedstate's SavedStateRegistryImpl that DualHolder's registry roles read:
 * owner, lock, providers by key, restored bundle and the attach/restore/saving flags.
 */
public final class StateRegistry {
    public final SavedStateRegistryOwner lifecycleOwner;
    public final Object lock = new Object();
    public final Map<String, SavedStateRegistry.SavedStateProvider> providers = new LinkedHashMap<>();
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public boolean savingAllowed = true;

    public StateRegistry(SavedStateRegistryOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** performAttach: saving is allowed while the owner is started. */
    public void attach() {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                savingAllowed = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                savingAllowed = false;
            }
        });
        attached = true;
    }
}
