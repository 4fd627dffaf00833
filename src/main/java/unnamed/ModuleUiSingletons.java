package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The button labels of the module screen that capture nothing, made once: a release asset's
 * button (id 0), the uninstall button (id 1), a release card's link to its page (id 2) and the
 * source dialog's save button (id 3).
 */
public final class ModuleUiSingletons implements Function3 {
    public static final ComposableLambda installAssetLabel = ComposableLambdaKt.composableLambdaInstance(-1440375522, false, new ModuleUiSingletons(0));
    public static final ComposableLambda uninstallLabel = ComposableLambdaKt.composableLambdaInstance(1369845411, false, new ModuleUiSingletons(1));
    public static final ComposableLambda releasePageLabel = ComposableLambdaKt.composableLambdaInstance(1930265117, false, new ModuleUiSingletons(2));
    public static final ComposableLambda saveSourceLabel = ComposableLambdaKt.composableLambdaInstance(-1712449804, false, new ModuleUiSingletons(3));

    public final int id;

    public ModuleUiSingletons(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed).intValue();
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            String text = this.id == 0 ? "Install" : this.id == 1 ? "Uninstall" : this.id == 2 ? "View on GitHub" : "Save";
            // 262142 defaults every parameter after the text.
            ModuleUiGlue.text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
