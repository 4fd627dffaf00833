/*
 * Holds the saved locals and resume state of a suspended call to the accessibility delegate's
 * boundsUpdatesEventLoop$ui, re-entering that method on each resume.
 */
package unnamed;

import androidx.collection.MutableIntSet;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;

public final class SuspendContinuation extends ContinuationImpl {
    public MutableIntSet pendingState;
    public ChannelIterator flowCollector;
    public Object resumeValue;
    public int resumeLabel;
    public final AndroidComposeViewAccessibilityDelegateCompat body;

    public SuspendContinuation(AndroidComposeViewAccessibilityDelegateCompat body, Continuation baseContinuation) {
        super(baseContinuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Sets the sign bit of the label so the loop method can tell this resumption from a fresh
        // call, then passes itself back in.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.body.boundsUpdatesEventLoop$ui(this);
    }
}
