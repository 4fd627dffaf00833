/*
 * Pairs a back handler target with a kind that says how to treat it, and a mutable enabled flag.
 */
package unnamed;

/**
 * A back handler EnabledObserver calls (activity-compose 1.12+, not in the build): kind 0 a
 * BackHandlerState, 1 a Runnable, else a Function1 of the entry; enabled is the handler's flag.
 */
public final class BackHandlerEntry {
    public final int kind;
    public final Object target;
    /**
     * Not final, so the flag can change after construction while kind and target stay fixed.
     */
    public boolean enabled;

    public BackHandlerEntry(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }
}
