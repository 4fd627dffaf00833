package unnamed;

/**
 * What starts a drag-and-drop session (unidentified compose-ui type; DragTargetCallback does not
 * keep it).
 */
public interface DragOwner {
}
