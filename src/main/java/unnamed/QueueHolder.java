/*
 * Holds one runner object in a public mutable field and has no behaviour of its own.
 */
package unnamed;

/** Holds a dispatcher's Runner (navigationevent, not in the build). */
public final class QueueHolder {
    public Object runner;
}
