/*
 * Wraps a throwable raised during dispatch and keeps it in a public field as well as the
 * superclass cause.
 */
package unnamed;

/**
 * A dispatcher's failure while dispatching, carrying the cause (kotlinx-coroutines 1.10's internal
 * DispatchException; the 1.9.0 in the build throws none).
 */
public final class DispatchException extends Exception {
    /**
     * The same object passed to super, so this field and getCause() always agree.
     */
    public final Throwable cause;

    public DispatchException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
