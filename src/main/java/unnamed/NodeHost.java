/*
 * A plain mutable pair: both fields start null and are read and written directly, with no checks.
 */
package unnamed;

/**
 * Links a NodeBinder's host to the node bound to it and that node's attach state (the library's
 * mutable two-slot holder; the tree's StateHolder is another thing).
 */
public final class NodeHost {
    public BoundNode first;
    public AttachState second;
}
