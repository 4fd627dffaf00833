/*
 * Lets callers absorb a fling into a stretched edge effect. Given the effect, velocity, container
 * size and density, it returns the velocity that the foundation helper reports as absorbed.
 */
package unnamed;

import android.widget.EdgeEffect;

import androidx.compose.foundation.EdgeEffectCompat;
import androidx.compose.ui.unit.Density;

/** compose-foundation's EdgeEffectCompat.absorbToRelaxIfNeeded (internal, out of Kotlin's reach). */
public final class FlingMath {
    /** Absorbs velocity when a fling would carry the stretched edge back to rest; the velocity absorbed. */
    public static float absorbVelocity(EdgeEffect effect, float velocity, float size, Density density) {
        return EdgeEffectCompat.INSTANCE.absorbToRelaxIfNeeded(effect, velocity, size, density);
    }
}
