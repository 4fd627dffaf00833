/*
 * Acts as both the DisposableEffect body and its dispose callback: invoked with the scope, it
 * registers itself through onDispose, and the no-argument invoke later clears the shared state.
 * Only the stored MutableState is touched; id is kept but not read by either invoke.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * id 6: the DisposableEffect(Unit) body of ModuleUi.githubReadme. When the readme leaves the
 * composition its render error goes back to null.
 */
public final class ReadmeDisposeEffect implements Function1, Function0 {
    public final MutableState state;
    public final int id;

    public ReadmeDisposeEffect(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope) {
        // Handing this object to onDispose ties the no-argument invoke to the effect leaving the
        // composition, and the returned value is the result the effect API needs.
        return ((DisposableEffectScope) scope).onDispose(this);
    }

    /** The onDispose block. */
    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
