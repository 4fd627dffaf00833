/*
 * Draws the install card's main button content as an 18 dp icon, an 8 dp spacer and the label
 * text. The icon is picked from the same three flags as InstallButtonAction, so the icon, the
 * label and the click action stay in step. As a composable lambda on the raw Function3, it
 * receives the row scope, the composer and the changed flags as untyped arguments and unboxes them
 * itself.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the main button of ModuleUi.installCard: an icon for the action, then its label. The
 * icon follows the same order as the label: update, open, app info, install.
 */
public final class InstallButtonContent implements Function3 {
    public final boolean isInstalled;
    public final boolean hasUpdate;
    public final boolean canOpen;
    public final String label;

    public InstallButtonContent(boolean isInstalled, boolean hasUpdate, boolean canOpen, String label) {
        this.isInstalled = isInstalled;
        this.hasUpdate = hasUpdate;
        this.canOpen = canOpen;
        this.label = label;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed).intValue();
        // This is Compose's skip check. The body runs when the flags mark something changed or
        // forced (the low bit); otherwise the group is skipped and the output from the last run is
        // kept.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            // Example: isInstalled=true, canOpen=false, hasUpdate=false falls past Refresh and
            // PlayArrow to Info. That is the case where the caller's onInstall shows App info
            // rather than installing.
            ImageVector icon = this.hasUpdate ? RefreshKt.getRefresh(Icons.Filled.INSTANCE)
                    : (this.isInstalled && this.canOpen) ? PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE)
                    : this.isInstalled ? InfoKt.getInfo(Icons.Filled.INSTANCE) : AddKt.getAdd(Icons.Filled.INSTANCE);
            // 48 marks the null description static; tint (bit 3) is defaulted.
            IconElement.icon(icon, null, Sizes.size(Modifier.Companion, 18.0f), 0L, $composer, 48, 8);
            SpacerKt.Spacer(Sizes.width(Modifier.Companion, 8.0f), $composer, 0);
            // Only the label carries a value here; it is the text that InstallButtonAction's
            // branch order matches.
            Texts.text(this.label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
        } else {
            // Taken when the skip check fails, so the icon, spacer and text emitted earlier stay
            // in place unchanged.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
