/*
 * Clears the module's translation through the install manager, then sets the given state to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Reset button: drops the module's translated description, so the original shows again, and
 * sets the state it was shown under to false.
 */
public final class ResetLambda implements Function0 {
    public final InstallManager manager;
    public final RepoModule module;
    public final MutableState state;
    public final int kind;

    public ResetLambda(InstallManager manager, RepoModule module, MutableState state, int kind) {
        this.manager = manager;
        this.module = module;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.manager.resetTranslation(this.module);
        // Set only after resetTranslation returns, so anything reading this flag sees the
        // translation already dropped.
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
