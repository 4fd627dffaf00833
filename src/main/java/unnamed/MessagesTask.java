/*
 * A suspend lambda that collects manager.getMessages() with a DispatchLambda bound to hostState.
 * Its body is a resumable state machine keyed by label. It never returns a value: both of its
 * exits end by throwing.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The root composable's LaunchedEffect(manager): every message of InstallManager.messages is shown
 * as a snackbar (DispatchLambda id 1), one after the other.
 */
public final class MessagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final InstallManager manager;
    public final SnackbarHostState hostState;

    public MessagesTask(InstallManager manager, SnackbarHostState hostState, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.hostState = hostState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MessagesTask(this.manager, this.hostState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MessagesTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label records where to resume: 0 starts from the beginning, 1 follows collect's
        // suspension, and any other value means resume came before invoke.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before collect, so a resumption after suspension enters case 1.
                this.label = 1;
                // A SharedFlow never completes: this returns only by cancellation.
                if (this.manager.getMessages().collect(new DispatchLambda(1, this.hostState), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            // On resumption after suspension, a failure such as cancellation is rethrown here.
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both normal paths end here, because this function cannot return a value.
        throw new KotlinNothingValueException();
    }
}
