/*
 * Returns a boxed Boolean, since Function1 returns Object; the answer reflects the configuration
 * at call time.
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Kind 28: whether the resources' configuration is in night mode. */
public final class DarkThemeDetector implements Function1 {
    public final int kind;

    public DarkThemeDetector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resources) {
        // Only the bits masked by 48 count. A uiMode of 33 masks to 32 and gives true; 17 masks to
        // 16 and gives false.
        return (((Resources) resources).getConfiguration().uiMode & 48) == 32;
    }
}
