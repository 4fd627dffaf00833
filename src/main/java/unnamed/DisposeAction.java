/*
 * A disposal result that tears down one ComposeDialog when its effect leaves the composition.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Kind 0: leaving the dialog's DisposableEffect dismisses the dialog and disposes its composition.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final ComposeDialog dialog;

    public DisposeAction(int kind, ComposeDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void dispose() {
        // dismiss runs before disposeComposition. kind is stored, but dispose never reads it, so
        // every kind does the same thing.
        this.dialog.dismiss();
        this.dialog.disposeComposition();
    }
}
