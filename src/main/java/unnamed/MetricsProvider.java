/*
 * A single-method contract that computes WindowMetrics for a ContextWrapper, with a
 * MetricsProvider also passed as an argument.
 */
package unnamed;

import android.content.ContextWrapper;

import androidx.window.layout.WindowMetrics;

/**
 * The current-window-metrics part of androidx.window's WindowMetricsCompatHelper that
 * WindowMetricsCalculator implements.
 */
public interface MetricsProvider {
    WindowMetrics computeMetrics(ContextWrapper contextWrapper, MetricsProvider provider);
}
