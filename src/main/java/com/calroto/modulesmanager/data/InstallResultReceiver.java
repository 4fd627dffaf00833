/*
 * Receives PackageInstaller status broadcasts and passes the outcome to a single pending
 * InstallCallback. A pending-user-action status starts the installer's confirmation screen and
 * keeps the stored session id unless that screen cannot be started or is missing. Any other status
 * clears the stored session id, reports the status and message, and removes the package from
 * ModuleRepository when the install did not succeed.
 */
package com.calroto.modulesmanager.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.os.Build;

import kotlin.Result;
import kotlin.Unit;
import kotlin.text.StringsKt;
import unnamed.CollectionUtils;
import unnamed.InstallCallback;
import unnamed.ModuleRepository;

public final class InstallResultReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a status extra counts as STATUS_FAILURE.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
        String statusMessage = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
        // package_name is a custom extra, used here only for the repository cleanup at the end.
        String packageName = intent.getStringExtra("package_name");

        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirmIntent;
            // From API 34 the typed getParcelableExtra is used; before that, the untyped call plus
            // an instanceof check gives null for a missing or non-Intent extra.
            if (Build.VERSION.SDK_INT >= 34) {
                confirmIntent = intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
            } else {
                Object extra = intent.getParcelableExtra("android.intent.extra.INTENT");
                confirmIntent = extra instanceof Intent ? (Intent) extra : null;
            }
            
            if (confirmIntent != null) {
                // The receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                Object result;
                // Any Throwable from startActivity is wrapped as a Result failure and unwrapped
                // below; on success the result is Unit and nothing more is done.
                try {
                    context.startActivity(confirmIntent);
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    result = new Result.Failure(t);
                }
                
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    String msg = error.getMessage();
                    SharedPreferences prefs = context.getSharedPreferences("install_session", Context.MODE_PRIVATE);
                    prefs.edit().remove("session_id").apply();
                    
                    // Report failure to callback
                    InstallCallback callback = CollectionUtils.pendingCallback;
                    // The callback is cleared before it is called, so this receiver reports to it
                    // at most once; status 1 equals PackageInstaller.STATUS_FAILURE.
                    CollectionUtils.pendingCallback = null;
                    if (callback != null) callback.onResult(1, msg);
                }
            } else {
                // Clear session on error
                SharedPreferences prefs = context.getSharedPreferences("install_session", Context.MODE_PRIVATE);
                prefs.edit().remove("session_id").apply();
                
                InstallCallback callback = CollectionUtils.pendingCallback;
                CollectionUtils.pendingCallback = null;
                if (callback != null) callback.onResult(1, "No installer confirmation was provided");
            }
            // After a started confirmation the session id stays stored; the next status broadcast
            // takes the final-result path below.
            return;
        }

        // Handle final results (Success or Failure)
        // Clear session on completion
        SharedPreferences prefs = context.getSharedPreferences("install_session", Context.MODE_PRIVATE);
        prefs.edit().remove("session_id").apply();

        InstallCallback callback = CollectionUtils.pendingCallback;
        CollectionUtils.pendingCallback = null;
        if (callback != null) {
            callback.onResult(status, statusMessage);
        }

        // Any status other than success removes the named package from the repository; a null or
        // blank name skips the removal.
        if (status != PackageInstaller.STATUS_SUCCESS && packageName != null && !StringsKt.isBlank(packageName)) {
            ModuleRepository.Companion.getInstance(context).removePackage(packageName);
        }
    }
}
