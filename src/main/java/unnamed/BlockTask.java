/*
 * Runs a one-shot scroll back to the top as a suspend lambda built as a two-state machine. create
 * copies state and variant into a fresh instance for each launch, and invoke starts it.
 * invokeSuspend either finishes at once or suspends inside the scroll call and later resumes in
 * state 1.
 */
package unnamed;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The scroll-to-top jobs launched by the scroll-to-top buttons. Variant 3 animates a LazyListState
 * to its first item and variant 25 animates a ScrollState to 0; the other variants (0 and 4) jump
 * a LazyListState to its first item.
 */
public final class BlockTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the scroll starts and 1 once it has been issued; any other value is rejected.
     */
    public int label;
    public final int variant;
    public final Object state;

    public BlockTask(Object state, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.state = state;
    }

    /**
     * The launch value is not kept; only state and variant carry over.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BlockTask(this.state, continuation, this.variant);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BlockTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Returning this marker tells the caller that the scroll suspended and will resume this
        // object later.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before calling the scroll, so a resume lands in case 1 rather than starting
                // a second scroll.
                this.label = 1;
                Object scrolled;
                switch (this.variant) {
                    case 3:
                        scrolled = ((LazyListState) this.state).animateScrollToItem(0, 0, this);
                        break;
                    case 25:
                        // A default SpringSpec animates the scroll position down to pixel 0.
                        scrolled = ((ScrollState) this.state).animateScrollTo(0, new SpringSpec(), this);
                        break;
                    // Every variant except 3 and 25 jumps without animation, so state must then be
                    // a LazyListState.
                    default:
                        scrolled = ((LazyListState) this.state).scrollToItem(0, 0, this);
                        break;
                }
                // If the scroll finished without suspending, control falls through and Unit is
                // returned directly.
                if (scrolled == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure delivered on resume, such as the scroll being cancelled.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
