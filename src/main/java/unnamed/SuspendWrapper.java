/*
 * Continuation for a suspended call into SuspendWrapperOwner.execute that, when resumed, records
 * the result, flags state and re-enters execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that stores the resumed result and calls back into
 * {@link SuspendWrapperOwner#execute}.
 */
public final class SuspendWrapper extends ContinuationImpl {
    public Object result;
    /**
     * Its sign bit is set on each resume; the lower bits are left to the owner.
     */
    public int state;
    public final SuspendWrapperOwner owner;

    public SuspendWrapper(SuspendWrapperOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit, e.g. 1 becomes 1 | 0x80000000, and keeps the rest.
        this.state |= Integer.MIN_VALUE;
        // The owner gets null and this continuation, and reads result and state from it.
        return owner.execute(null, this);
    }
}
