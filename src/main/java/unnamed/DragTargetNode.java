package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropTarget;

/**
 * A drag-and-drop node and the target it accepted for the running session (compose-ui's
 * DragAndDropNode keeps thisDragAndDropTarget private).
 */
public class DragTargetNode extends Modifier.Node {
    public DragAndDropTarget selfTarget;
}
