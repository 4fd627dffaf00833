/*
 * Lets Compose re-run ModuleUi.installCard on its own when the card's recompose scope is
 * invalidated. It keeps every argument of the original call and replays them, in installCard's
 * parameter order, with whatever composer it is handed. Because the values are captured once, a
 * replay draws with these values, not newer ones; a caller with new values recomposes through a
 * fresh call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart action of ModuleUi.installCard. */
public final class InstallCardRestartAction implements Function2 {
    public final RepoModule module;
    public final String installedVersion;
    public final boolean canOpen;
    public final PackageRequest update;
    public final UpdateChannel channel;
    public final ReleaseAsset info;
    public final Function0 onInstall;
    public final Function0 onUpdate;
    public final Function0 onOpen;
    public final Function0 onUninstall;
    public final Function1 onOpenLink;
    /**
     * The changed flags of the original call, reused unchanged by every replay.
     */
    public final int $changed;

    public InstallCardRestartAction(RepoModule module, String installedVersion, boolean canOpen, PackageRequest update, UpdateChannel channel, ReleaseAsset info,
               Function0 onInstall, Function0 onUpdate, Function0 onOpen, Function0 onUninstall, Function1 onOpenLink, int $changed) {
        this.module = module;
        this.installedVersion = installedVersion;
        this.canOpen = canOpen;
        this.update = update;
        this.channel = channel;
        this.info = info;
        this.onInstall = onInstall;
        this.onUpdate = onUpdate;
        this.onOpen = onOpen;
        this.onUninstall = onUninstall;
        this.onOpenLink = onOpenLink;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The force argument is ignored. The low bit is added to the stored flags so the replayed
        // card is never skipped, and updateChangedFlags converts those flags for a call made from
        // outside the parent composition.
        ModuleUi.installCard(this.module, this.installedVersion, this.canOpen, this.update, this.channel, this.info, this.onInstall, this.onUpdate,
                this.onOpen, this.onUninstall, this.onOpenLink, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
