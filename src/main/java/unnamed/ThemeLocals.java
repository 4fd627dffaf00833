/*
 * Holds theme composition locals as static fields, created once when the class loads.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The app's composition locals for the theme. LOCAL_BLACK_THEME is true while the AMOLED black
 * theme is on; the root composable provides it, and outside of it the value is false.
 */
public final class ThemeLocals {
    /**
     * A static local: changing the provided value recomposes everything under the provider, not
     * only the readers.
     */
    public static final ProvidableCompositionLocal LOCAL_BLACK_THEME = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);

    private ThemeLocals() {
    }
}
