/*
 * Adapts a CallbackTarget to a no-argument Kotlin function whose kind, fixed at construction,
 * picks the call: kind 0 calls onConfirm and every other kind calls onCancel, and invoke always
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final CallbackTarget target;

    public CallbackInvoker(CallbackTarget callbackTarget, int kind) {
        this.kind = kind;
        this.target = callbackTarget;
    }

    @Override
    public final Object invoke() {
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
