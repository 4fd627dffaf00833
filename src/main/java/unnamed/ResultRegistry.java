/*
 * Launches activity-result requests and routes their results to callbacks by request code. launch
 * posts a result the contract already knows, or starts the activity or permission request.
 * dispatchResult maps the code to its key and delivers to that key's observer while the key is
 * launched; otherwise it parks the result in pendingResults. unregister drops a key's callback,
 * pending result and observers.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The activity's result registry. Request codes map to keys and back; a key has a callback only
 * while its lifecycle is started, so results that arrive before that wait in pendingResults.
 */
public final class ResultRegistry {
    public final Activity activity;
    public final Map codeToKey = new LinkedHashMap();
    public final LinkedHashMap keyToCode = new LinkedHashMap();
    public final LinkedHashMap keyToContainer = new LinkedHashMap();
    /**
     * Keys whose request is still waiting for a result; a result goes straight to a callback only
     * while its key is here.
     */
    public final ArrayList launchedKeys = new ArrayList();
    public final LinkedHashMap keyToCallback = new LinkedHashMap();
    /**
     * Results kept per key until a callback can take them, either as raw ActivityResult or as an
     * already parsed value.
     */
    public final LinkedHashMap pendingResults = new LinkedHashMap();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public final void launch(int requestCode, ActivityResultContract contract, Object input) {
        ActivityResultContract.SynchronousResult synchronousResult = contract.getSynchronousResult(this.activity, input);
        if (synchronousResult != null) {
            Object value = synchronousResult.getValue();
            // Posted to the main looper, so the callback runs after launch returns and never
            // inside it.
            new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, value));
            return;
        }
        Intent intent = contract.createIntent(this.activity, input);
        if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            // Permission requests go through ActivityCompat with the same request code; a missing
            // permissions extra becomes an empty array.
            ActivityCompat.requestPermissions(this.activity, permissions == null ? new String[0] : permissions, requestCode);
        } else {
            this.activity.startActivityForResult(intent, requestCode);
        }
    }

    /** A result for a request code of this registry: parsed by the key's contract. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = (String) this.codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ActivityResultLifecycleObserver observer = (ActivityResultLifecycleObserver) this.keyToCallback.get(key);
        // The key's contract parses the raw result. Removing the key afterwards means a second
        // result for the same code falls through to pendingResults.
        if (observer != null && this.launchedKeys.contains(key)) {
            observer.callback.onActivityResult(observer.contract.parseResult(resultCode, data));
            this.launchedKeys.remove(key);
        } else {
            this.pendingResults.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** A result the contract already knew without launching. */
    public final boolean dispatchResult(int requestCode, Object result) {
        String key = (String) this.codeToKey.get(requestCode);
        if (key == null) {
            // An unknown code returns false, so the caller knows this registry did not take the
            // result.
            return false;
        }
        ActivityResultLifecycleObserver observer = (ActivityResultLifecycleObserver) this.keyToCallback.get(key);
        if (observer == null) {
            this.pendingResults.put(key, result);
        } else if (this.launchedKeys.remove(key)) {
            observer.callback.onActivityResult(result);
        }
        return true;
    }

    public final void unregister(String key) {
        // A launched key keeps its code mapping, so a result still in flight can be matched to the
        // key.
        if (!this.launchedKeys.contains(key)) {
            Object code = this.keyToCode.remove(key);
            if (code != null) {
                this.codeToKey.remove(code);
            }
        }
        this.keyToCallback.remove(key);
        this.pendingResults.remove(key);
        LifecycleContainer container = (LifecycleContainer) this.keyToContainer.remove(key);
        if (container != null) {
            for (Object observer : container.observers) {
                container.lifecycle.removeObserver((ActivityResultLifecycleObserver) observer);
            }
            container.observers.clear();
        }
    }
}
