/*
 * Re-runs ModuleUi.releaseList with the module, loading flag and callbacks saved when it was
 * composed, drawing with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart action of ModuleUi.releaseList. flag 0 comes from the empty-list path and flag 1 from
 * the list path; both re-invoke the same call.
 */
public final class ReleaseListRestartAction implements Function2 {
    public final RepoModule module;
    public final boolean isLoading;
    public final Function1 onRequestUpdate;
    public final Function1 onOpenRelease;
    public final int $changed;
    public final int flag;

    public ReleaseListRestartAction(RepoModule module, boolean isLoading, Function1 onRequestUpdate, Function1 onOpenRelease, int $changed, int flag) {
        this.module = module;
        this.isLoading = isLoading;
        this.onRequestUpdate = onRequestUpdate;
        this.onOpenRelease = onOpenRelease;
        this.$changed = $changed;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Uses the flags saved at composition, with bit 1 added and passed through
        // updateChangedFlags, rather than any flags from the current caller.
        ModuleUi.releaseList(this.module, this.isLoading, this.onRequestUpdate, this.onOpenRelease, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
