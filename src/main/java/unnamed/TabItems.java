/*
 * Kind 0 is invoked as composable content and creates, for each tab, a kind 2 click and a kind 1
 * label that carry that tab's index. The click writes selected, which kind 0 reads, so the row
 * redraws with the new tab marked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Pieces of CollectionUtils.tabs by kind: 0 the tab row's content (one tab per ModuleUi.tabNames
 * entry), 1 the text of tab index, 2 the click on tab index (selects it).
 */
public final class TabItems extends Lambda implements Function0, Function2 {
    public final MutableIntState selected;
    public final int kind;
    public final int index;

    public TabItems(MutableIntState selected, int kind, int index) {
        // Lambda arity is 0 for the kind 2 click, which uses invoke(), and 2 for the composable
        // kinds.
        super(kind == 2 ? 0 : 2);
        this.selected = selected;
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.selected.setIntValue(this.index);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) changed).intValue();
        // The body runs unless the low two bits equal 2 and the composer may skip; in that case
        // the earlier output stays.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 1) {
            Texts.text((String) ModuleUi.tabNames.get(this.index), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        // Reading the state here makes a click recompose the row; with 3 names and selectedIndex
        // 1, only tab 1 is marked selected.
        int selectedIndex = this.selected.getIntValue();
        for (int i = 0; i < ModuleUi.tabNames.size(); i++) {
            ModuleUiGlue.tab(i == selectedIndex, new TabItems(this.selected, 2, i),
                    (Function2) ComposableLambdaKt.composableLambdaInstance(1284092734, true, new TabItems(this.selected, 1, i)), $composer, 384);
        }
        return Unit.INSTANCE;
    }
}
