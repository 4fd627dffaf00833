/*
 * Puts a ResultRegistry in front of the platform's result callbacks. Both onActivityResult and
 * onRequestPermissionsResult first offer the result to activityResultRegistry.dispatchResult. They
 * call the androidx superclass only when that returns false, so the superclass never sees a
 * request code the registry takes. Permission answers are repacked as an Intent, so one dispatch
 * path serves both kinds of result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity base MainActivity extends: androidx.activity's ComponentActivity with its lifecycle,
 * its request-code counter and a result registry that MainActivity fills itself.
 */
public class ComponentActivity extends androidx.activity.ComponentActivity {
    /**
     * The cast relies on getLifecycle() returning a LifecycleRegistry, and it runs during field
     * initialisation, before onCreate.
     */
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ResultRegistry activityResultRegistry = new ResultRegistry(this);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission answers come back as a RESULT_OK intent carrying the permissions and grants.
        Intent data = new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", grantResults);
        if (!this.activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
