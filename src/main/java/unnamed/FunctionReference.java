package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound no-argument method references, one class for several; id picks the method invoke calls
 * on the bound receiver. The argument before id is not used.
 */
public final class FunctionReference extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            default:
                // 11: manager::cancelVariantChoice
                ((InstallManager) this.receiver).cancelVariantChoice();
                return Unit.INSTANCE;
        }
    }
}
