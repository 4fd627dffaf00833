/*
 * Creates initial state by id: an int state or a boolean one.
 */
package unnamed;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * rememberSaveable initialisers of ModuleUi.moduleScreen: id 5 the selected tab (0, Overview),
 * id 6 the "show the original readme" flag (false, the translation is shown when there is one).
 */
public final class SaveableStateInit implements Function0 {
    public final int id;

    public SaveableStateInit(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        if (this.id == 5) {
            // An int state, so reads and writes of the tab index need no boxing.
            return SnapshotIntStateKt.mutableIntStateOf(0);
        }
        // Every id other than 5 lands here; structural equality skips updates that set false to
        // false.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
