/*
 * Scope coroutine whose childCancelled returns false, so a failing child does not cancel this
 * scope, as with a supervisor scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class NeverRetryPolicy extends ScopeCoroutine {

    @Override
    public final boolean childCancelled(Throwable e) {
        return false;
    }

    public NeverRetryPolicy(Continuation continuation, CoroutineContext coroutineContext) {
        super(coroutineContext, continuation);
    }
}
