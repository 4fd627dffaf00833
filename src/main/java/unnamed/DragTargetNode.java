/*
 * A modifier node that pairs its start callback with a mutable slot for the target returned for
 * the current session.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropTarget;
import kotlin.jvm.functions.Function1;

/**
 * A drag-and-drop node and the target it accepted for the running session (compose-ui's
 * DragAndDropNode keeps thisDragAndDropTarget private).
 */
public class DragTargetNode extends Modifier.Node {
    /** The node's onDragAndDropStart: the target it takes a session with, or null. */
    public final Function1<DragOwner, DragAndDropTarget> onStart;
    /**
     * Starts as null. Nothing in this class sets or clears it, so whoever runs the session must
     * reset it between sessions.
     */
    public DragAndDropTarget selfTarget;

    public DragTargetNode(Function1<DragOwner, DragAndDropTarget> onStart) {
        this.onStart = onStart;
    }
}
