/*
 * Orders layout nodes deepest first, and at equal depth puts the lower hashCode first.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

/** compose-ui OnPositionedDispatcher's DepthComparator (package-private there): deepest first, then hash. */
public final class NodeComparator implements Comparator {
    public static final NodeComparator INSTANCE = new NodeComparator();

    @Override
    public int compare(Object first, Object second) {
        LayoutNode a = (LayoutNode) first;
        LayoutNode b = (LayoutNode) second;
        // The arguments are swapped to sort by descending depth: a at depth 5 and b at depth 2
        // gives -1, so a comes first.
        int depth = Integer.compare(b.getDepth$ui(), a.getDepth$ui());
        return depth != 0 ? depth : Integer.compare(a.hashCode(), b.hashCode());
    }
}
