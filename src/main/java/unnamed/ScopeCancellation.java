package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Carries an int reason and the cc it came from, and sets no message.
 */
public final class ScopeCancellation extends CancellationException {
    public final int reason;
    public final cc parent;

    public ScopeCancellation(int reason, cc parent) {
        this.reason = reason;
        this.parent = parent;
    }
}
