/*
 * Adapts a Function0 to Runnable so it can be posted where a Runnable is expected; run calls it
 * and drops the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** R8 Runnable group; kind 1 runs a Function0 (a command posted to the view's handler). */
public final class CallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int kind;

    public CallbackRunnable(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke();
    }
}
