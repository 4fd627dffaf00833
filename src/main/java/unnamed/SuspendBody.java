/*
 * Abstract base whose subclasses send accessibility scroll events for an AndroidComposeView; it
 * also owns an OwnerCallback bound to itself.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ScrollObservationScope;

/**
 * The private parts of compose-ui's AndroidComposeViewAccessibilityDelegateCompat that OwnerCallback
 * uses: its view, its scheduleScrollEventIfNeeded callback and the scroll event sending it observes.
 */
public abstract class SuspendBody {
    public final AndroidComposeView view;
    /**
     * Field initializers run before a subclass constructor body, so this callback already exists
     * and holds this instance before any subclass field is set.
     */
    public final OwnerCallback onCommitAffectingSuccessors = new OwnerCallback(this, 1);

    public SuspendBody(AndroidComposeView view) {
        this.view = view;
    }

    /** Sends the scroll events of a scope whose scroll axis ranges moved. */
    public abstract void sendScrollEventIfNeeded(ScrollObservationScope scope);
}
