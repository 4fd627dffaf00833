package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * Adds no behaviour; the arguments go to CallableReference, bit 0 of flags as isTopLevel.
 */
public abstract class ReflectedFunctionRef extends CallableReference {
    public ReflectedFunctionRef(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }
}
