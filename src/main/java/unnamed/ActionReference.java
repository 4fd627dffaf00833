/*
 * Turns one InstallManager method into a no-argument function. The Kotlin function-reference base
 * keeps the receiver, owner, name and signature. invoke casts the receiver to InstallManager and
 * chooses the method by variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound no-argument references to InstallManager actions: variant 21 refresh, 11
 * cancelVariantChoice, 12 dismissBatch, 13 cancelBatch, 14 updateAll.
 */
public final class ActionReference extends FunctionReferenceImpl implements Function0 {
    public final int variant;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which uses receiver, owner,
     * name and signature for equality and reflection. variant alone decides what invoke does.
     */
    public ActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 11:
                ((InstallManager) this.receiver).cancelVariantChoice();
                break;
            case 12:
                ((InstallManager) this.receiver).dismissBatch();
                break;
            case 13:
                ((InstallManager) this.receiver).cancelBatch();
                break;
            case 14:
                ((InstallManager) this.receiver).updateAll();
                break;
            // Any variant other than 11 to 14, such as 21, ends up here, so an unknown variant
            // calls refresh instead of throwing.
            default:
                ((InstallManager) this.receiver).refresh();
                break;
        }
        // Every call returns Unit, as a Kotlin () -> Unit caller expects.
        return Unit.INSTANCE;
    }
}
