/*
 * Binds a ComposeDialog to a one-argument Kotlin function whose kind selects its role. Kind 0 runs
 * as a disposable-effect body: it shows the dialog and returns a DisposeAction for it. Any other
 * kind handles a back press and asks to dismiss only when the dialog's properties allow dismissing
 * on back.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogCallback extends Lambda implements Function1 {
    public final int kind;
    public final ComposeDialog dialog;

    public DialogCallback(ComposeDialog composeDialog, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = composeDialog;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        ComposeDialog composeDialog = this.dialog;
        switch (kind) {
            case 0:
                DisposableEffectScope disposableScope = (DisposableEffectScope) value;
                composeDialog.show();
                return new DisposeAction(0, composeDialog);
            default:
                OnBackPressedCallback backCallback = (OnBackPressedCallback) value;
                if (composeDialog.properties.getDismissOnBackPress()) {
                    composeDialog.onDismissRequest.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
