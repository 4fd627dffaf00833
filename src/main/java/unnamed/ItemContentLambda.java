package unnamed;

import android.content.Context;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The module row's overflow menu. Variant 2 is the menu content (ColumnScope), with three items
 * whose clicks are ModuleMenuAction variants 3-5.
 */
public final class ItemContentLambda implements Function3 {
    public final RepoModule item;
    public final Context context;
    public final Function1 onSelect;
    public final MutableState expandedState;
    public final Function1 onToggle;
    public final int variant;

    public ItemContentLambda(RepoModule item, Context context, Function1 onSelect, MutableState expandedState, Function1 onToggle, int variant) {
        this.item = item;
        this.context = context;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
        this.onToggle = onToggle;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            String[] labels = {"Open in browser", "Share", "Switch pre-release updates"};
            for (int i = 0; i < labels.length; i++) {
                composer.startReplaceGroup(-1771408213 + i);
                boolean changed = composer.changed(this.item) | composer.changedInstance(this.context) | composer.changedInstance(this.onSelect) | composer.changed(this.expandedState) | composer.changedInstance(this.onToggle);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    onClick = new ModuleMenuAction(this.item, this.context, this.onSelect, this.expandedState, this.onToggle, 3 + i);
                    composer.updateRememberedValue(onClick);
                }
                AndroidMenu_androidKt.DropdownMenuItem((Function2) ComposableLambdaKt.rememberComposableLambda(-1262838517 + i, true, new TextLambda(labels[i], 5), composer, 54), (Function0) onClick, null, null, null, false, null, null, null, composer, 6, 508);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
