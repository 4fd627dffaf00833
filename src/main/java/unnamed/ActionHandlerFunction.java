/*
 * A two-argument callback whose behaviour depends on mode, and every mode acts on one
 * InstallManager. Modes 0 and 1 run as composable content with a Composer and a changed-flags
 * Integer: mode 0 draws a text button that calls cancelVariantChoice on the owner, and mode 1
 * draws the owner's asset choice dialog. Any other mode is a progress callback that takes two Long
 * values and writes them into the owner's primary download state.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionHandlerFunction implements Function2 {
    /**
     * Selects the branch that invoke takes; only the three-argument constructor can set a value
     * other than 1.
     */
    public final int mode;
    public final InstallManager owner;

    // The mode argument is ignored; this constructor always selects mode 1.
    public ActionHandlerFunction(InstallManager owner, int mode) {
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerOrDownloaded, Object changedOrTotal) {
        int mode = this.mode;
        InstallManager owner = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerOrDownloaded;
                int changed = ((Integer) changedOrTotal).intValue();
                // Body runs only if the changed bits report a change or composer.shouldExecute still
                // requests execution.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    InstallManager manager = this.owner;
                    boolean invalid = composer.changedInstance(manager);
                    Object remembered = composer.rememberedValue();
                    // The method reference is remembered so the button keeps the same callback
                    // object across recompositions. It is rebuilt only when the manager instance
                    // changed or nothing has been stored yet.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        ActionReference reference = new ActionReference(0, manager, InstallManager.class, "cancelVariantChoice", "cancelVariantChoice()V", 0, 0, 11);
                        composer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, LambdaKit.CANCEL_LABEL, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerOrDownloaded;
                ((Integer) changedOrTotal).getClass();
                // The incoming flags are only null-checked; the dialog always receives
                // updateChangedFlags(9).
                CollectionUtils.assetChoiceDialog(owner, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            }
            default: {
                long downloaded = ((Long) composerOrDownloaded).longValue();
                long total = ((Long) changedOrTotal).longValue();
                MutableStateFlow state = owner.container.downloads.primary;
                ModuleSnapshotHolder value = (ModuleSnapshotHolder) state.getValue();
                // Only downloaded and total change. For example, progress (512, 2048) copies the
                // snapshot with those two numbers and keeps every other field. A null snapshot
                // stays null, so progress that arrives with no active download is dropped.
                state.setValue(value != null ? value.copy(value.packageName, value.title, value.assetName, downloaded, total, value.status, value.paused) : null);
                return unit;
            }
        }
    }

    /**
     * marker is never read; it only separates this overload from the two-argument one, which
     * forces mode 1.
     */
    public ActionHandlerFunction(InstallManager owner, int mode, byte marker) {
        this.mode = mode;
        this.owner = owner;
    }
}
