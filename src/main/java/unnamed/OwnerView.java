/*
 * Holds the shared fields that the owner's runnables read and write directly. Tasks meant for
 * outside a frame wait in the deque as functions. hoverExitPending marks a waiting hover exit, and
 * pendingHoverEvent holds its event.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.node.LayoutNode;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

/**
 * The private state of compose-ui's AndroidComposeView that its runnables (OwnerRunnable) use:
 * the out-of-frame queue, the pending hover exit and sendMotionEvent.
 */
public abstract class OwnerView {
    public final ArrayDeque<Function0> outOfFrameTasks = new ArrayDeque<>();
    public boolean hoverExitPending;
    public MotionEvent pendingHoverEvent;

    public abstract void dispatchHoverExit(MotionEvent event);

    public abstract LayoutNode getRoot();

    public static void remeasure(LayoutNode root) {
        root.requestRemeasure$ui(false, true, true);
    }
}
