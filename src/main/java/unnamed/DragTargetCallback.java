/*
 * Traversal callbacks for drag and drop, both writing one shared boolean. Mode 0 visits each
 * DragTargetNode at session start, asks it for a target and sets the flag once any node accepts.
 * Mode 1 scans DragEventData and clears the flag, stopping the traversal, at the first active
 * entry.
 */
package unnamed;

import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DragTargetCallback extends Lambda implements Function1 {
    /**
     * Fixed by the constructor used: 0 for the session-start visitor, 1 for the active-event
     * check.
     */
    public final int mode;
    public final Ref.BooleanRef state;
    public final DragOwner detector;

    /**
     * destination is not stored; this constructor always selects mode 0.
     */
    public DragTargetCallback(DragOwner detector, DragTargetNode destination, Ref.BooleanRef state) {
        super(1);
        this.mode = 0;
        this.state = state;
        this.detector = detector;
    }

    public DragTargetCallback(Ref.BooleanRef state) {
        super(1);
        this.mode = 1;
        this.state = state;
        this.detector = null;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        // Continuing is the default answer; only the branches below change it.
        TraverseDescendantsAction result = TraverseDescendantsAction.ContinueTraversal;
        Ref.BooleanRef state = this.state;
        switch (mode) {
            case 0:
                DragTargetNode node = (DragTargetNode) arg;
                // A detached node and its whole subtree take no part in the session.
                if (!node.isAttached()) {
                    result = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                    return result;
                }
                if (node.selfTarget != null) {
                    InlineClassHelperKt.throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                // The child takes the session when its onDragAndDropStart gives a target.
                node.selfTarget = node.onStart.invoke(this.detector);
                // The flag only accumulates: once true it stays true, e.g. targets null then
                // non-null then null leave it true.
                boolean wasActive = state.element;
                state.element = wasActive || node.selfTarget != null;
                return result;
            default:
                // An active event clears the flag and ends the whole traversal; inactive ones let
                // it continue.
                if (((DragEventData) arg).isActive) {
                    state.element = false;
                    result = TraverseDescendantsAction.CancelTraversal;
                    return result;
                }
                return result;
        }
    }
}
