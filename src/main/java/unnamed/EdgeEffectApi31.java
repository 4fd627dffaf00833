/*
 * Each method passes its arguments unchanged to the EdgeEffectCompat singleton and returns its
 * float result.
 */
package unnamed;

import android.widget.EdgeEffect;

import androidx.compose.foundation.EdgeEffectCompat;

/**
 * compose-foundation's API 31 edge effect calls (Api31Impl is package-private; its callers in
 * EdgeEffectCompat are internal, out of Kotlin's reach).
 */
public final class EdgeEffectApi31 {
    /**
     * Returns how much of deltaDistance the effect consumed. displacement is the touch position
     * along the edge, as a fraction.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return EdgeEffectCompat.INSTANCE.onPullDistanceCompat(effect, deltaDistance, displacement);
    }

    public static float getDistance(EdgeEffect effect) {
        return EdgeEffectCompat.INSTANCE.getDistanceCompat(effect);
    }
}
