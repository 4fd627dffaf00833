package unnamed;

/**
 * Adds no behaviour; every argument goes unchanged to CallableReference.
 */
public abstract class ReflectedFunctionRef extends CallableReference {
    public ReflectedFunctionRef(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
