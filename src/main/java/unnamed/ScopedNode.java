/*
 * Supplies accessibility semantics for a lazy layout as a modifier node. The callback yields the
 * current item provider, used for key lookup, bounds checks and counts. config supplies scroll
 * offsets, viewport, padding, collection info and the scroll itself. onEnabledChanged builds the
 * scroll range and action, and the constructor calls it once. After enabled changes,
 * onEnabledChanged must run again before the action appears or vanishes.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Semantics of a lazy layout, made by NodeElement (compose-foundation's
 * LazyLayoutSemanticsModifierNode, private there): a traversal group with key lookup, its scroll
 * range, scroll-to-index while scrolling is enabled, viewport length and collection info.
 */
public final class ScopedNode extends Modifier.Node implements SemanticsModifierNode {
    public Function0 callback;
    public LazyLayoutSemanticState config;
    public Orientation scope;
    public boolean enabled;
    public ScrollAxisRange scrollAxisRange;
    public Function1 scrollToIndexAction;
    /**
     * Scans the provider's keys on each query and returns the first match's index, or -1; for
     * example, keys a, b, c and key c give 2.
     */
    public final Function1 indexForKey = key -> {
        LazyLayoutItemProvider provider = (LazyLayoutItemProvider) this.callback.invoke();
        int count = provider.getItemCount();
        for (int i = 0; i < count; i++) {
            if (Intrinsics.areEqual(provider.getKey(i), key)) {
                return i;
            }
        }
        return -1;
    };

    public ScopedNode(Function0 callback, LazyLayoutSemanticState config, Orientation scope, boolean enabled) {
        this.callback = callback;
        this.config = config;
        this.scope = scope;
        this.enabled = enabled;
        onEnabledChanged();
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        // Semantics are not recomputed automatically when the node changes, so any update has to
        // invalidate them itself.
        return false;
    }

    /**
     * Rebuilds the scroll range and the scroll-to-index action, which exists only while scrolling
     * is enabled.
     */
    public final void onEnabledChanged() {
        // The range reads config through lambdas, so offsets are taken live at query time, not
        // frozen here.
        this.scrollAxisRange = new ScrollAxisRange(() -> this.config.getScrollOffset(), () -> this.config.getMaxScrollOffset(), false);
        this.scrollToIndexAction = !this.enabled ? null : index -> {
            int target = (Integer) index;
            int count = ((LazyLayoutItemProvider) this.callback.invoke()).getItemCount();
            // For example, with 5 items, an index of 5 or -1 throws.
            if (target < 0 || target >= count) {
                throw new IllegalArgumentException("Can't scroll to index " + target + ", it is out of bounds [0, " + count + ")");
            }
            // The scroll runs in the node's coroutine scope, and the action returns true at once,
            // before the scroll finishes.
            BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> this.config.scrollToItem(target, (Continuation) continuation));
            return true;
        };
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setTraversalGroup(receiver, true);
        SemanticsPropertiesKt.indexForKey(receiver, this.indexForKey);
        // Any orientation other than Vertical is reported as a horizontal range.
        if (this.scope == Orientation.Vertical) {
            SemanticsPropertiesKt.setVerticalScrollAxisRange(receiver, this.scrollAxisRange);
        } else {
            SemanticsPropertiesKt.setHorizontalScrollAxisRange(receiver, this.scrollAxisRange);
        }
        // No scroll-to-index action is added while scrolling is disabled.
        if (this.scrollToIndexAction != null) {
            SemanticsPropertiesKt.scrollToIndex(receiver, null, this.scrollToIndexAction);
        }
        // Viewport minus content padding, read each time; for example, 1000 and 100 give 900.
        SemanticsPropertiesKt.getScrollViewportLength(receiver, null, () -> (float) (this.config.getViewport() - this.config.getContentPadding()));
        SemanticsPropertiesKt.setCollectionInfo(receiver, this.config.collectionInfo());
    }
}
