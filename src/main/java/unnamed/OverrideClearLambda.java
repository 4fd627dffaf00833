/*
 * Captures the manager, the package name and the dialog's visibility state when the dialog is
 * built. invoke clears the override through the manager first, then hides the dialog, and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The source repository dialog's clear button: removes the package's source override and closes
 * the dialog.
 */
public final class OverrideClearLambda implements Function0 {
    public final InstallManager manager;
    public final String packageName;
    public final MutableState visible;
    public final int kind;

    public OverrideClearLambda(InstallManager manager, String packageName, MutableState visible, int kind) {
        this.manager = manager;
        this.packageName = packageName;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A null repo removes the override.
        this.manager.setCustomSource(this.packageName, null);
        // Writing false to the state recomposes whatever reads it, and that composition then
        // leaves the dialog out.
        this.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
