/*
 * Boxes a Function1 in an immutable holder so it can be passed on as an ordinary value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A callback read from a state and handed on as a value (StateSetterLambda case 14).
 */
public final class CallbackValue {
    public final Function1 callback;

    public CallbackValue(Function1 callback) {
        this.callback = callback;
    }
}
