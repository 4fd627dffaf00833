/*
 * Callback bound to an AndroidComposeView whose mode picks the work. Mode 0 moves focus in the
 * direction carried by the argument. Mode 1 runs a Function0 on the view's handler thread,
 * directly when already there and posted otherwise. Any other mode returns a ViewScopeHolder
 * pairing the view, its text input service and the given coroutine scope.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.text.input.TextInputService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class ViewCallback extends Lambda implements Function1 {
    public final int mode;
    public final AndroidComposeView owner;

    public ViewCallback(AndroidComposeView owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        AndroidComposeView owner = this.owner;
        switch (mode) {
            case 0:
                // The focus direction comes from the event's int value and is passed on unchanged.
                int direction = ((FocusEventData) arg).value;
                FocusOwnerImpl focusOwner;
                focusOwner = (FocusOwnerImpl) owner.getFocusOwner();
                focusOwner.moveFocus(direction, false);
                break;
            case 1:
                Function0 callback = (Function0) arg;
                owner.getUncaughtExceptionHandler$ui();
                Handler handler = owner.getHandler();
                Looper looper = handler != null ? handler.getLooper() : null;
                // If the view has no handler, looper is null, so a caller on a thread without a
                // looper also runs the callback directly.
                if (looper == Looper.myLooper()) {
                    callback.invoke();
                } else {
                    Handler postHandler;
                    postHandler = owner.getHandler();
                    // With no handler and a thread that has a looper, the callback is not run at
                    // all.
                    if (postHandler != null) {
                        postHandler.post(new CallbackRunnable(callback, 1));
                    }
                }
                break;
            default: {
                CoroutineScope scope = (CoroutineScope) arg;
                TextInputService textInput;
                textInput = owner.getTextInputService();
                // This mode returns the new holder rather than Unit.
                return new ViewScopeHolder(owner, textInput, scope);
            }
        }
        return unit;
    }
}
