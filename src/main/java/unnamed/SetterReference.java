package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references to the settings setters of InstallManager taking a Boolean: variant 10
 * setAmoled, 11 setSystemColors, 12 setAutoTranslate; variant 13 is openLink, taking the link.
 */
public final class SetterReference extends FunctionReferenceImpl implements Function1 {
    public final int variant;

    public SetterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.variant == 13) {
            ((InstallManager) this.receiver).openLink((String) arg);
            return Unit.INSTANCE;
        }
        boolean value = ((Boolean) arg).booleanValue();
        InstallManager manager = (InstallManager) this.receiver;
        switch (this.variant) {
            case 10:
                manager.setAmoled(value);
                break;
            case 11:
                manager.setSystemColors(value);
                break;
            default:
                manager.setAutoTranslate(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
