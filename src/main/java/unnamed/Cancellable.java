/*
 * One method that stops an ongoing operation; what it releases depends on the implementation.
 */
package unnamed;

/** A DualHolder role's cancel (flag + DisposableHandle); the library interface is unidentified. */
public interface Cancellable {
    void cancel();
}
