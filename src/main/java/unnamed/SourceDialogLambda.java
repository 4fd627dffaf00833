package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lambdas of ModuleUi.moduleScreen picked by id: 6 its restart action; 0 the confirm button of the
 * source dialog; 1 that button's click, which reads the repository from the field and makes it the
 * module's source, or says what to enter when the text names no repository.
 */
public final class SourceDialogLambda extends Lambda implements Function0, Function2 {
    public final InstallManager vm;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int $changed;
    public final int id;

    public SourceDialogLambda(InstallManager vm, RepoModule module, MutableState selectedKey, MutableState repoKey) {
        this(vm, module, selectedKey, repoKey, 0, 0);
    }

    public SourceDialogLambda(InstallManager vm, Object first, Object second, Object third, int $changed, int id) {
        super(id == 1 ? 0 : 2);
        this.vm = vm;
        this.first = first;
        this.second = second;
        this.third = third;
        this.$changed = $changed;
        this.id = id;
    }

    /** id 1: save the source. */
    @Override
    public final Object invoke() {
        String repo = InstallManager.parseGithubRepo((String) ((MutableState) this.second).getValue());
        if (repo == null) {
            this.vm.showMessage("Enter owner/repo or a GitHub link");
        } else {
            this.vm.setCustomSource(((RepoModule) this.first).packageName, repo);
            ((MutableState) this.third).setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        if (this.id == 6) {
            ModuleUi.moduleScreen(this.vm, (String) this.first, (Function0) this.second, (Function1) this.third, $composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return Unit.INSTANCE;
        }
        int $changed = ((Integer) changed).intValue();
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            ButtonKt.TextButton(new SourceDialogLambda(this.vm, this.first, this.second, this.third, 0, 1), null, false, null, null, null, null, null, null, (Function3) ModuleUiSingletons.saveSourceLabel,
                    $composer, 805306368, 510);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
