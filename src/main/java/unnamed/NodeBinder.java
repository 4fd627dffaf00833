/*
 * A Compose modifier element that creates a BoundNode from a host, transition, state and config,
 * and on update rebinds an existing node to its own values. Equality compares the four fields by
 * identity, so Compose reuses a node only when all four are the same objects.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class NodeBinder extends ModifierNodeElement {
    public final NodeHost host;
    public final Transition transition;
    public final TransitionState state;
    public final NodeConfig config;

    public NodeBinder(NodeHost host, Transition transition, TransitionState state, NodeConfig config) {
        this.host = host;
        this.transition = transition;
        this.state = state;
        this.config = config;
    }

    @Override
    public final Modifier.Node create() {
        return new BoundNode(host, transition, state, config);
    }

    @Override
    public final void update(Modifier.Node modifierNode) {
        BoundNode node = (BoundNode) modifierNode;
        // Unlinks the node from its old host before linking the new one, so a host's first always
        // names the node bound to it, while second records whether that node is attached.
        node.host.first = null;
        node.host = host;
        host.first = node;
        host.second = node.isAttached() ? AttachState.Attached : AttachState.Detached;
        node.transition = transition;
        node.state = state;
        node.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NodeBinder) {
            NodeBinder nodeBinder = (NodeBinder) obj;
            // Uses reference equality, while hashCode uses each field's own hashCode; equal
            // elements still produce equal hashes.
            return host == nodeBinder.host && transition == nodeBinder.transition && state == nodeBinder.state && config == nodeBinder.config;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 combination over host, transition, state and config, in that order.
        return config.hashCode() + ((state.hashCode() + ((transition.hashCode() + (host.hashCode() * 31)) * 31)) * 31);
    }
}
