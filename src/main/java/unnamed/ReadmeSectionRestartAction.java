/*
 * Captures every argument of one readmeSection call so Compose can run it again when its scope is
 * invalidated; invoke replays that call with the composer it is given. The force argument is
 * ignored and flag is stored but not passed on, so both paths restart the same way.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart action of ModuleUi.readmeSection. flag 0 comes from the early-return fallback path and
 * flag 1 from the normal path; both re-invoke the same call.
 */
public final class ReadmeSectionRestartAction implements Function2 {
    public final RepoModule module;
    public final boolean installed;
    public final ReadmeTranslation update;
    public final boolean verifyLabels;
    public final Function1 onOpenLink;
    public final int $changed;
    public final int flag;

    public ReadmeSectionRestartAction(RepoModule module, boolean installed, ReadmeTranslation update, boolean verifyLabels, Function1 onOpenLink, int $changed, int flag) {
        this.module = module;
        this.installed = installed;
        this.update = update;
        this.verifyLabels = verifyLabels;
        this.onOpenLink = onOpenLink;
        this.$changed = $changed;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Setting the low bit with | 1 is Compose's force flag, so the rerun recomposes instead of
        // skipping; updateChangedFlags then adjusts the per-parameter bits for a restarted call.
        ModuleUi.readmeSection(this.module, this.installed, this.update, this.verifyLabels, this.onOpenLink, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
