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
    public final String a;
    public final String b;
    public final Object c;
    public final Object d;
    public final int $changed;
    public final int $default;

    public InfoReadmeRestartAction(String label, String value, Function0 onClick, Color icon, int $changed, int $default) {
        this.id = 0;
        this.a = label;
        this.b = value;
        this.c = onClick;
        this.d = icon;
        this.$changed = $changed;
        this.$default = $default;
    }

    public InfoReadmeRestartAction(String readmeMarkdown, String repoFullName, Function1 onOpenLink, Modifier modifier, int $changed) {
        this.id = 1;
        this.a = readmeMarkdown;
        this.b = repoFullName;
        this.c = onOpenLink;
        this.d = modifier;
        this.$changed = $changed;
        this.$default = 0;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        if (this.id == 0) {
            ModuleUi.infoRow(this.a, this.b, (Function0) this.c, (Color) this.d, (Composer) composer, changed, this.$default);
        } else {
            ModuleUi.githubReadme(this.a, this.b, (Function1) this.c, (Modifier) this.d, (Composer) composer, changed);
        }
        return Unit.INSTANCE;
    }
}
