/*
 * A suspend lambda that makes one call, loadDetails(packageName) on vm, and finishes without
 * suspending. create copies the captured fields into a fresh instance for each start, and invoke
 * builds that instance and runs its body at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * id 1: the LaunchedEffect(packageName) block of ModuleUi.moduleScreen. It asks the view model to
 * load the details (module, readme, releases) of the package shown.
 */
public final class LoadDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallManager vm;
    public final String packageName;
    public final int id;

    public LoadDetailsCoroutine(InstallManager vm, String packageName, Continuation continuation, int id) {
        super(2, continuation);
        this.vm = vm;
        this.packageName = packageName;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; only vm, packageName and id are carried over.
        return new LoadDetailsCoroutine(this.vm, this.packageName, continuation, this.id);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // There is no label field: the body has no suspension point, so it always completes in a
        // single pass.
        return ((LoadDetailsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the coroutine was started with a failed result, before any loading
        // begins.
        ResultKt.throwOnFailure(result);
        this.vm.loadDetails(this.packageName);
        return Unit.INSTANCE;
    }
}
