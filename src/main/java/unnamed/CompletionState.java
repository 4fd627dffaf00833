/*
 * Gives access to one thing from a job in its finishing state: the exception it ends with.
 */
package unnamed;

/**
 * A job finishing with a root cause (kotlinx-coroutines' JobSupport.Finishing, which is private
 * to kotlinx: its states never reach AwaitContinuation as this type).
 */
public interface CompletionState {
    Throwable getException();
}
