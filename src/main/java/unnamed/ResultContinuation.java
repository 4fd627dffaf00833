/*
 * Continuation that stores the value it is resumed with in pendingValue, sets the sign bit of
 * labelState, and re-enters owner.resumeState with two zero arguments and itself, returning what
 * that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public final ResultOwner owner;

    public long lengthHint;
    public long offset;

    public Object pendingValue;

    public int labelState;

    public ResultContinuation(ResultOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.pendingValue = outcome;
        this.labelState |= Integer.MIN_VALUE;
        return owner.resumeState(0L, 0L, this);
    }
}
