/*
 * A suspend lambda that looks up the package version for request.packageName through
 * owner.container.moduleSource and returns it as the coroutine result. invoke builds a fresh
 * instance through create, bound to the new continuation, and runs invokeSuspend on it, so each
 * launch gets its own state. Both stage values take the same steps; create keeps stage 0 as 0 and
 * turns any other value into 1.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stage;
    public final InstallManager owner;
    public final ModuleRecord request;

    public RetryCoroutine(InstallManager installManager, ModuleRecord record, Continuation continuation, int stage) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.stage = stage;
        this.owner = installManager;
        this.request = record;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (stage) {
            case 0:
                // The scope argument only passes to create, which ignores it.
                return ((RetryCoroutine) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((RetryCoroutine) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.stage) {
            case 0: {
                ModuleRecord record = this.request;
                return new RetryCoroutine(this.owner, record, continuation, 0);
            }
            default: {
                ModuleRecord record = this.request;
                return new RetryCoroutine(this.owner, record, continuation, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stage = this.stage;
        ModuleRecord record = this.request;
        InstallManager manager = this.owner;
        switch (stage) {
            case 0:
                // A failed resume value is rethrown here, before the lookup runs.
                ResultKt.throwOnFailure(result);
                return manager.container.moduleSource.getPackageVersion(record.packageName);
            default:
                ResultKt.throwOnFailure(result);
                return manager.container.moduleSource.getPackageVersion(record.packageName);
        }
    }
}
