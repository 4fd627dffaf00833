/*
 * Runs as a coroutine body that asks a ScrollTarget to scroll to a fixed value with a fixed
 * AnchorState, then finishes with Unit. invoke makes a fresh copy through create, so each run
 * starts at label 0 with its own state, and invokeSuspend resumes at whichever step label records.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the library job RepositoryScreenLambda kind 13 launches: scrolls target
 * to value with state.
 */
public final class ScrollToLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before scrollTo is called, 1 after, so a resume following suspension only
     * checks the result.
     */
    public int label;
    public final float value;
    public final ScrollTarget target;
    public final AnchorState state;

    public ScrollToLambda(float value, ScrollTarget target, AnchorState state, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ScrollToLambda(this.value, this.target, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // label becomes 1 before the call so that if scrollTo suspends and later resumes
                // this continuation, case 1 runs instead of calling scrollTo a second time.
                if (this.target.scrollTo(this.value, this.state, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
