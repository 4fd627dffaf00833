/*
 * A restart lambda. When the runtime recomposes its scope it calls invoke with a composer, and the
 * stored content and changed value are replayed into ButtonStyles.TextButton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** R8 restart-lambda group, id 0 only: ButtonStyles.TextButton (material3's AlertDialogFlowRow). */
public final class ContentBlock implements Function2 {
    public final Function2 content;
    public final int changed;
    public final int id;

    public ContentBlock(Function2 content, int changed, int id) {
        this.content = content;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Setting the low bit before updateChangedFlags marks the rerun as forced, so it is not
        // skipped as unchanged.
        ButtonStyles.TextButton(this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
