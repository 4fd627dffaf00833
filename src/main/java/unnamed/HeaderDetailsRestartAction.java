/*
 * Re-runs one of two composables with its captured arguments when the composer restarts that
 * scope. Id 23 calls moduleHeader with a ReleaseAsset and a Function0. Any other id calls
 * detailsContent with a RepoModule and a Function1. First and second must match those types, or
 * the casts in invoke fail.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart action of ModuleUi's two-argument composables, picked by id: 23 moduleHeader, 21
 * detailsContent. Each re-invokes the composable with the captured arguments and $changed | 1.
 */
public final class HeaderDetailsRestartAction implements Function2 {
    public final int $changed;
    public final int id;
    public final Object first;
    public final Object second;

    public HeaderDetailsRestartAction(int $changed, int id, Object first, Object second) {
        this.$changed = $changed;
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // OR-ing in 1 sets the force bit so the re-run does not skip; the force argument itself is
        // not read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        switch (this.id) {
            case 23:
                ModuleUi.moduleHeader((ReleaseAsset) this.first, (Function0) this.second, (Composer) composer, changed);
                return Unit.INSTANCE;
            default:
                ModuleUi.detailsContent((RepoModule) this.first, (Function1) this.second, (Composer) composer, changed);
                return Unit.INSTANCE;
        }
    }
}
