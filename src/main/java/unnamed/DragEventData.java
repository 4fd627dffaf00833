/*
 * A plain holder of one mutable flag, with no logic of its own.
 */
package unnamed;

/**
 * An element of a drag-and-drop traversal and whether it takes part in the running session
 * (unidentified compose-ui type; DragTargetCallback reads only the flag).
 */
public class DragEventData {
    public boolean isActive;
}
