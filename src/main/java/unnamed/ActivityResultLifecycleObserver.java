/*
 * Ties one key of a ResultRegistry to a lifecycle. On start the observer is entered as the key's
 * callback and any result waiting for the key is delivered. On stop that entry is removed, and on
 * destroy the registry unregisters the key. The callback and the contract never change for the
 * life of the observer.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Gives a registered key its callback while the lifecycle is started, delivers a result that came
 * while it was not, and unregisters the key on destroy.
 */
public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultLifecycleObserver(ResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ResultRegistry registry = this.registry;
        String key = this.key;
        // Events other than start, stop and destroy change nothing.
        if (event == Lifecycle.Event.ON_START) {
            // The observer itself is stored under the key, not the bare callback, so the contract
            // stays next to the callback it parses for.
            registry.keyToCallback.put(key, this);
            if (registry.pendingResults.containsKey(key)) {
                // The pending result is removed before delivery, and the key is dropped from the
                // launched set. A result is therefore delivered once, even if start comes again.
                Object pending = registry.pendingResults.remove(key);
                registry.launchedKeys.remove(key);
                // An ActivityResult is still raw, a code plus an intent, so it goes through the
                // contract's parseResult first. Any other pending value is handed to the callback
                // as it is.
                this.callback.onActivityResult(pending instanceof ActivityResult
                        ? this.contract.parseResult(((ActivityResult) pending).getResultCode(), ((ActivityResult) pending).getData())
                        : pending);
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.keyToCallback.remove(key);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
