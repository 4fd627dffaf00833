package unnamed;

/**
 * What starts a drag-and-drop session (unidentified compose-ui type; DragTargetCallback hands it
 * to each node's onDragAndDropStart).
 */
public interface DragOwner {
}
