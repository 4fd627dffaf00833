/*
 * With a single abstract method, an implementation can be written as a lambda.
 */
package unnamed;

/** An input waiting in an InputQueue (navigationevent, not in the build). */
public interface PendingInput {
    void complete();
}
