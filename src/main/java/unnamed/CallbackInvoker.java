package unnamed;

/**
 * Kind 0 calls onConfirm and any other kind calls onCancel. Both return Unit.
 */
public final class CallbackInvoker implements Supplier {
    public final int kind;
    public final CallbackTarget target;

    public CallbackInvoker(CallbackTarget callbackTarget, int kind) {
        this.kind = kind;
        this.target = callbackTarget;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CallbackTarget callbackTarget = this.target;
        switch (kind) {
            case 0:
                callbackTarget.onConfirm();
                return unit;
            default:
                callbackTarget.onCancel();
                return unit;
        }
    }
}
