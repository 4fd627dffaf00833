/*
 * A Runnable that reads each bar style's dark flag from the view's resources at the moment it
 * runs, then passes both styles and flags to the handler. Because it reads the resources afresh
 * each time, running it again after a configuration change picks up a new night mode. kind is
 * stored, but run never branches on it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.activity.SystemBarStyle;

/** Kind 1: (re)applies the edge-to-edge set-up with the bar styles' dark modes for the current resources. */
public final class EdgeToEdgeEnabler implements Runnable {
    public final int kind;
    public final EdgeToEdgeHandler handler;
    public final SystemBarStyle statusBarStyle;
    public final SystemBarStyle navigationBarStyle;
    public final Activity activity;
    public final View view;

    public EdgeToEdgeEnabler(EdgeToEdgeHandler handler, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle,
            Activity activity, View view, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        Resources resources = this.view.getResources();
        boolean statusBarIsDark = (Boolean) this.statusBarStyle.getDetectDarkMode$activity_release().invoke(resources);
        boolean navigationBarIsDark = (Boolean) this.navigationBarStyle.getDetectDarkMode$activity_release().invoke(resources);
        // Both flags come from one Resources snapshot. Then the window comes from the activity,
        // while the handler builds its insets controller from the view.
        this.handler.setUp(this.statusBarStyle, this.navigationBarStyle, this.activity.getWindow(), this.view,
                statusBarIsDark, navigationBarIsDark);
    }
}
