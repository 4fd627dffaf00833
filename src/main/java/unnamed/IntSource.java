/*
 * Supplies default values for composition locals, keyed by kind. Kind 1 returns material3's
 * default alert-dialog override; every other kind throws, so reading such a local where nothing
 * was provided fails at once.
 */
package unnamed;

import androidx.compose.material3.DefaultBasicAlertDialogOverride;

import kotlin.jvm.functions.Function0;

/**
 * R8 lambda group of composition-local default factories: 1 = material3's
 * LocalBasicAlertDialogOverride default; 15 = SharedPolicyHolder's local (library unidentified), no
 * value provided.
 */
public final class IntSource implements Function0 {
    public final int kind;

    public IntSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return DefaultBasicAlertDialogOverride.INSTANCE;
        }
        // Reached for every kind except 1, for example 15.
        throw new IllegalStateException("CompositionLocal not present");
    }
}
