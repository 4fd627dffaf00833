/*
 * Replaces the base setUp and inherits adjustWindow from the API 28 class. The bars take the
 * enforced-contrast scrim variants. The status bar's contrast enforcement is always off, and the
 * navigation bar's depends on its style's night mode.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * API 29: the bars take the scrims with the system's contrast enforcement in mind; the system
 * enforces navigation bar contrast only for a style that follows the night mode.
 */
public class EdgeToEdgeHandlerApi29 extends EdgeToEdgeHandlerApi28 {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrimWithEnforcedContrast$activity_release(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrimWithEnforcedContrast$activity_release(navigationBarIsDark));
        // Always off, so only the chosen scrim shows behind the status bar.
        window.setStatusBarContrastEnforced(false);
        // Enforcement is on only when getNightMode returns 0. Any other value turns it off.
        window.setNavigationBarContrastEnforced(navigationBarStyle.getNightMode$activity_release() == 0);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
