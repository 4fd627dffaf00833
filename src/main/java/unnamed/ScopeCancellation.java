package unnamed;

import androidx.compose.animation.core.AnimationState;
import java.util.concurrent.CancellationException;

/**
 * Carries an int reason and the AnimationState it came from, and sets no message.
 */
public final class ScopeCancellation extends CancellationException {
    public final int reason;
    public final AnimationState parent;

    public ScopeCancellation(int reason, AnimationState parent) {
        this.reason = reason;
        this.parent = parent;
    }
}
