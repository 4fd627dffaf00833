/*
 * A modifier node that records its attach state in a shared NodeHost. It also holds a transition,
 * its state and a config.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionState;
import androidx.compose.ui.Modifier;

/**
 * The node a NodeBinder creates and rebinds: it holds the binder's values and keeps its host's
 * attach state current.
 */
public final class BoundNode extends Modifier.Node {
    public NodeHost host;
    public Transition transition;
    public TransitionState state;
    public NodeConfig config;

    public BoundNode(NodeHost host, Transition transition, TransitionState state, NodeConfig config) {
        this.host = host;
        this.transition = transition;
        this.state = state;
        this.config = config;
    }

    /**
     * On every attach the node registers itself as the host's current node, replacing any earlier
     * one, and only then marks the host attached.
     */
    @Override
    public final void onAttach() {
        this.host.first = this;
        this.host.second = AttachState.Attached;
    }

    @Override
    public final void onDetach() {
        // Leaves host.first pointing at this node, so a detached node is still reachable through
        // the host.
        this.host.second = AttachState.Detached;
    }
}
