/*
 * Wraps one Runnable in a final field set once at construction.
 */
package unnamed;

/** A dispatcher's runner and the task it runs when no input is pending (navigationevent, not in the build). */
public final class Runner {
    public final Runnable task;

    public Runner(Runnable task) {
        this.task = task;
    }
}
