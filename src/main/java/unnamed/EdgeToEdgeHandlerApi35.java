/*
 * The last class in the handler chain. Its setUp repeats the API 29 steps but makes no
 * setStatusBarColor or setNavigationBarColor calls, so the styles' scrims are never read.
 * adjustWindow comes unchanged from the API 30 class.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * API 35: the system draws edge-to-edge windows with transparent bars and ignores bar colours, so
 * only the contrast enforcement and the bar icon appearance are set.
 */
public final class EdgeToEdgeHandlerApi35 extends EdgeToEdgeHandlerApi30 {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.getNightMode$activity_release() == 0);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // From the styles, only the two dark flags and the navigation night mode still reach the
        // window.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
