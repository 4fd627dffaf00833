/*
 * A Boolean condition for derived state. Because firstVisibleItemIndex is read inside invoke, a
 * snapshot observer recomputes the condition as the list scrolls.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

/**
 * The derived-state condition of the module list's scroll-to-top button (variant 2): true once
 * the first visible item is past the first one.
 */
public final class ListScrollCondition implements Function0 {
    public final LazyListState listState;
    public final int variant;

    public ListScrollCondition(LazyListState listState, int variant) {
        this.listState = listState;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives false whatever the offset within that item; index 1 or more gives true.
        return Boolean.valueOf(this.listState.getFirstVisibleItemIndex() > 0);
    }
}
