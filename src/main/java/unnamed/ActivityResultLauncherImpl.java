/*
 * A plain holder for a registry, the key registered in it, a contract and a kind number. All four
 * are fixed at construction, and the class has no behaviour of its own.
 */
package unnamed;

/** A launcher of the result registry: the registry, the key it was registered under and its contract. */
public final class ActivityResultLauncherImpl {
    public final int kind;
    public final Object registry;
    public final Object key;
    public final Object contract;

    public ActivityResultLauncherImpl(Object registry, Object key, Object contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
