/*
 * Reads the current window bounds and density from the platform WindowManager. computeMetrics uses
 * a UI context's own WindowManager and otherwise the application context's, and getDensity2 reads
 * the given context's. The class holds no state, so both static instances behave alike.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import androidx.window.layout.WindowMetrics;

import java.util.Objects;

// Computes window metrics using system WindowManager.
public final class WindowMetricsCalculator implements MetricsProvider, DensityProvider {
    public static final WindowMetricsCalculator primaryInstance;

    public static final WindowMetricsCalculator secondaryInstance;

    static {
        primaryInstance = new WindowMetricsCalculator();
        secondaryInstance = new WindowMetricsCalculator();
    }

    // Computes window metrics using system WindowManager.
    @Override
    public WindowMetrics computeMetrics(ContextWrapper contextWrapper, MetricsProvider provider) {
        // provider is used only by this null check, which throws NullPointerException when it is
        // null.
        provider.getClass();

        WindowManager windowManager = contextWrapper.isUiContext()
                ? contextWrapper.getSystemService(WindowManager.class)
                : contextWrapper.getApplicationContext().getSystemService(WindowManager.class);

        Rect bounds = Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds());
        float density = windowManager.getCurrentWindowMetrics().getDensity();

        return new WindowMetrics(bounds, density);
    }
    /** {@inheritDoc} */
    @Override
    public float getDensity2(ContextWrapper context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
