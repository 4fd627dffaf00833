/*
 * Re-runs an avatar composable when Compose restarts its recompose scope. It passes the captured
 * target and size back with refreshed changed flags and the composer it is invoked with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart action of the avatars: variant 0 is UiComponents.appIcon, 1 githubAvatar. */
public final class AvatarRestartAction implements Function2 {
    public final Object target;
    public final float size;
    public final int changed;
    public final int variant;

    public AvatarRestartAction(Object target, float size, int changed, int variant) {
        this.target = target;
        this.size = size;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // OR-ing in bit 0 forces the restarted call to run instead of skipping. The stored flags
        // then go through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Any variant other than 0 goes to githubAvatar, so target must then be a RepoModule or
        // the cast throws.
        if (this.variant == 0) {
            UiComponents.appIcon((InstalledModule) this.target, this.size, (Composer) composer, flags);
        } else {
            UiComponents.githubAvatar((RepoModule) this.target, this.size, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
