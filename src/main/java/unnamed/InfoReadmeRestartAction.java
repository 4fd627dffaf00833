/*
 * Restart action shared by two composables, with the constructor used deciding which. The label
 * form sets id 0 and replays infoRow with its defaults mask. The readme form sets id 1 and replays
 * githubReadme, which takes no mask. The generic first to fourth fields hold each call's arguments
 * in order and are cast back in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart action of ModuleUi.infoRow (id 0, keeps the defaults mask) and ModuleUi.githubReadme
 * (id 1).
 */
public final class InfoReadmeRestartAction implements Function2 {
    public final int id;
    public final String first;
    public final String second;
    public final Object third;
    public final Object fourth;
    public final int $changed;
    public final int $default;

    public InfoReadmeRestartAction(String label, String value, Function0 onClick, Color icon, int $changed, int $default) {
        this.id = 0;
        this.first = label;
        this.second = value;
        this.third = onClick;
        this.fourth = icon;
        this.$changed = $changed;
        this.$default = $default;
    }

    public InfoReadmeRestartAction(String readmeMarkdown, String repoFullName, Function1 onOpenLink, Modifier modifier, int $changed) {
        this.id = 1;
        this.first = readmeMarkdown;
        this.second = repoFullName;
        this.third = onOpenLink;
        this.fourth = modifier;
        this.$changed = $changed;
        // GithubReadme takes no defaults mask, so 0 is stored and never read for id 1.
        this.$default = 0;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The force bit, 1, makes the replay run even when the composer could skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        if (this.id == 0) {
            ModuleUi.infoRow(this.first, this.second, (Function0) this.third, (Color) this.fourth, (Composer) composer, changed, this.$default);
        } else {
            ModuleUi.githubReadme(this.first, this.second, (Function1) this.third, (Modifier) this.fourth, (Composer) composer, changed);
        }
        return Unit.INSTANCE;
    }
}
