/*
 * Holds the install callback passed from a session commit to its result receiver, plus two
 * composables of the module screen. assetChoiceDialog collects the manager's pending asset choice
 * and shows an alert dialog only while it is non-null; tabs draws the tab row from a
 * MutableIntState. Both work the same way: they work out dirty flags from their arguments, skip
 * when nothing changed, and register a restart lambda for their scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * App statics that the compiled code keeps beside the library helpers of the same holder.
 */
public final class CollectionUtils {
    /** Callback of the PackageInstaller session being committed; InstallResultReceiver takes it. */
    public static volatile InstallCallback pendingCallback;

    private CollectionUtils() {
    }

    /**
     * The APK variant dialog: shown while the manager asks which of several fitting APKs to
     * install; a tap on one installs it, Cancel or tapping outside drops the choice.
     */
    public static final void assetChoiceDialog(InstallManager manager, Composer composer, int changed) {
        composer = composer.startRestartGroup(-614181021);
        int dirty = changed;
        // (changed & 6) == 0 means the caller did not say whether manager changed, so it is
        // compared here: 4 when changed, 2 when the same.
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(manager) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Reading the collected state's value subscribes this scope, so a new choice from the
            // manager recomposes the dialog.
            AssetChoice choice = (AssetChoice) SnapshotStateKt.collectAsState(manager.getAssetChoice(), null, composer, 0, 1).getValue();
            // Each branch has its own group key, so showing and hiding the dialog never reuses
            // the other's slots.
            if (choice == null) {
                composer.startReplaceGroup(-1126446390);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1126413722);
                // The dismiss action is remembered and rebuilt only when a different manager
                // instance arrives, so the dialog gets the same callback object across
                // recompositions.
                boolean invalid = composer.changedInstance(manager);
                Object onDismiss = composer.rememberedValue();
                if (invalid || onDismiss == Composer.Companion.getEmpty()) {
                    onDismiss = new ActionReference(0, manager, InstallManager.class, "cancelVariantChoice", "cancelVariantChoice()V", 0, 0, 11);
                    composer.updateRememberedValue(onDismiss);
                }
                // 1769520 marks the two composable slots and the title (parameters 1, 5 and 6) as
                // static; the default mask 16284 sets bits 2-4 and 7-13, exactly the arguments
                // passed as null, 0 or 0f, so those take their defaults.
                Dialogs.alertDialog((Function0) onDismiss,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1660437525, true, new ActionHandlerFunction(manager, 0, (byte) 0), composer, 54),
                        null, null, null,
                        LambdaKit.VARIANT_TITLE,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1218374474, true, new DialogPartLambda(choice, manager, 8), composer, 54),
                        null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769520, 0, 16284);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this scope can trigger a recomposition, and
        // then no restart lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionHandlerFunction(manager, 1));
        }
    }

    /**
     * The module screen's tab row: one tab per ModuleUi.tabNames entry; a tap selects it in
     * selected.
     */
    public static final void tabs(MutableIntState selected, InstallManager vm, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(1283883580);
        int dirty = changed;
        // Each parameter has two bits in dirty: 4/2 for selected, 32/16 for vm, 256/128 for
        // modifier; one the caller already described in changed is not compared again.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(selected) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(vm) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 147 keeps the force bit and the low bit of each parameter's pair; all three unchanged
        // gives 2|16|128 = 146, which skips. If selected changed, 4|16|128 = 148 and 148 & 147 =
        // 144, so the body runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ModuleUiGlue.tabRow(selected.getIntValue(), modifier,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1731517506, true, new TabItems(selected, 0, 0), composer, 54), composer,
                    384 | ((dirty >> 3) & 112));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RepositoryScreenLambda(selected, vm, modifier, 2));
        }
    }
}
