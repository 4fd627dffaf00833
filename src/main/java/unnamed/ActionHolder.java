/*
 * Wraps an ActionController for release: release always forwards to the delegate's onRelease,
 * while releaseIfActive calls onActiveRelease only when the controller's state reference currently
 * holds a state.
 */
package unnamed;

public final class ActionHolder implements Releasable {
    public final ActionController controller;

    public ActionHolder(ActionController controller) {
        this.controller = controller;
    }

    @Override
    public final void release() {
        controller.delegate.onRelease();
    }

    public final void releaseIfActive() {
        ActionController controller = this.controller;
        if ((ActionState) controller.stateRef.get() != null) {
            controller.delegate.onActiveRelease();
        }
    }
}
