/*
 * Registers this same object as the dispose callback when the effect starts, so the only work
 * happens on dispose: vm.closeDetails() runs once for each start of the effect.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * id 1: the DisposableEffect(packageName) body of ModuleUi.moduleScreen. Leaving the screen, or
 * moving to another package, closes the details of the module shown.
 */
public final class CloseDetailsEffect implements Function1, Function0 {
    public final InstallManager vm;
    public final int id;

    public CloseDetailsEffect(InstallManager vm, int id) {
        this.vm = vm;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope) {
        // onDispose returns the result DisposableEffect needs; this object can be the callback
        // because it also implements Function0.
        return ((DisposableEffectScope) scope).onDispose(this);
    }

    /** The onDispose block. */
    @Override
    public final Object invoke() {
        this.vm.closeDetails();
        return Unit.INSTANCE;
    }
}
