/*
 * Two static helpers: one picks the coordinator that serves a modifier node, and the other pops
 * the last node from a stack.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.runtime.collection.MutableVector;

/**
 * compose-ui DelegatableNode helpers out of Java's reach (requireCoordinator is name-mangled, pop
 * private).
 */
public final class NodeUtils {
    /** The coordinator of a node for a node kind (a layout-aware kind skips the node's own coordinator). */
    public static NodeCoordinator requireCoordinates(DelegatableNode node, int kind) {
        NodeCoordinator coordinator = node.getNode().getCoordinator$ui();
        // A node that is not its coordinator's tail always gets that coordinator, so only the tail
        // node can be redirected.
        if (coordinator.getTail() != node) {
            return coordinator;
        }
        return (kind & 128) != 0 ? coordinator.getWrapped$ui() : coordinator;
    }

    public static Modifier.Node pop(MutableVector stack) {
        // Null and empty stacks both give null; otherwise the last element is removed and
        // returned, so the vector works as a LIFO stack.
        return stack == null || stack.getSize() == 0 ? null : (Modifier.Node) stack.removeAt(stack.getSize() - 1);
    }
}
