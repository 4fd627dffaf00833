/*
 * One method maps a ContextWrapper to a display density as a float; implementers decide how to get
 * it.
 */
package unnamed;

import android.content.ContextWrapper;

/**
 * The density-of-a-context part of androidx.window's DensityCompatHelper that
 * WindowMetricsCalculator implements.
 */
public interface DensityProvider {
    float getDensity2(ContextWrapper context);
}
