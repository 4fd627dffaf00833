/*
 * A pair of callbacks, one for confirming and one for cancelling.
 */
package unnamed;

/**
 * The owner of a confirm/cancel pair: CallbackInvoker kind 0 calls onConfirm, any other kind
 * onCancel.
 */
public interface CallbackTarget {
    void onConfirm();

    void onCancel();
}
