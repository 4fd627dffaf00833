/*
 * Pairs a Delegate, which is told about releases through two callbacks, with an AtomicReference to
 * the active ActionState. The reference starts out null, so reading null means no state is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Controller behind ActionHolder (the library class is not identified): the delegate told about
 * releases and the reference to the active state, if any.
 */
public final class ActionController {
    public final Delegate delegate;
    public final AtomicReference<ActionState> stateRef = new AtomicReference<>();

    public ActionController(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void onRelease();

        void onActiveRelease();
    }
}
