/*
 * The base edge-to-edge strategy. setUp lets content draw behind the bars, colours each bar with
 * its style's scrim for the given darkness, and sets the icon appearance to the opposite of that
 * darkness. adjustWindow does nothing. Subclasses for later API levels override one method or
 * both, and each inherits whatever it leaves alone.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Lays a window out edge to edge (API 26 and up): content behind the system bars, the bars
 * coloured with their styles' scrims, light bar icons over a light background.
 */
public class EdgeToEdgeHandler {
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        // Runs first, so content is laid out under the bars before they are coloured.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim$activity_release(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim$activity_release(navigationBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // The flag is inverted. statusBarIsDark true gives setAppearanceLightStatusBars(false), so
        // the icons are drawn light over the dark bar. False gives dark icons.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }

    /** Below API 28 there is no display cutout mode to set. */
    public void adjustWindow(Window window) {
    }
}
