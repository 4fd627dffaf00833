package unnamed;

/**
 * Kind 0 shows the dialog when entering a disposable scope. Any other kind handles a back press.
 */
public final class DialogCallback extends LambdaBase implements Predicate {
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
                DisposableScope disposableScope = (DisposableScope) value;
                composeDialog.show();
                // The returned action is run when the scope is disposed.
                return new DisposeAction(0, composeDialog);
            default:
                BackCallback backCallback = (BackCallback) value;
                // Back presses are ignored unless dismissOnBackPress is set.
                if (composeDialog.properties.dismissOnBackPress) {
                    composeDialog.onDismissRequest.run();
                }
                return Unit.INSTANCE;
        }
    }
}
