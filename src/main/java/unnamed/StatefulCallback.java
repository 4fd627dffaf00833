/*
 * A node update callback for a subcomposition layout, with mode choosing one of three actions on a
 * shared Ref. Mode 0 passes a CompositionContext to the Ref's subcomposition state, and mode 1
 * installs on the node a measure policy built from the given content. Any other mode attaches a
 * LayoutNodeSubcompositionsState to the node, creating one if it has none, stores it in the Ref
 * and applies the Ref's slot reuse policy. Modes 0 and 1 read the state through ref.getState(), so
 * they rely on that third mode having stored it first.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StatefulCallback extends Lambda implements Function2 {
    public final int mode;
    public final Ref state;

    public StatefulCallback(Ref ref, int mode) {
        super(2);
        this.mode = mode;
        this.state = ref;
    }

    @Override
    public final Object invoke(Object nodeArg, Object valueArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Ref ref = this.state;
        switch (mode) {
            case 0: {
                LayoutNode node = (LayoutNode) nodeArg;
                CompositionContext value = (CompositionContext) valueArg;
                LayoutNodeSubcompositionsState holder = ref.getState();
                holder.setCompositionContext(value);
                return unit;
            }
            case 1: {
                LayoutNode node = (LayoutNode) nodeArg;
                Function2 content = (Function2) valueArg;
                LayoutNodeSubcompositionsState holder = ref.getState();
                // The measure policy is rebuilt from the content on every call and replaces the
                // node's previous one.
                node.setMeasurePolicy(holder.createMeasurePolicy(content));
                return unit;
            }
            default: {
                LayoutNode node = (LayoutNode) nodeArg;
                Ref other = (Ref) valueArg;
                SubcomposeSlotReusePolicy config = ref.slotReusePolicy;
                LayoutNodeSubcompositionsState holder = node.getSubcompositionsState$ui();
                // A node keeps a single subcompositions state; an existing one is reused, keeping
                // its current policy until the comparison below.
                if (holder == null) {
                    holder = new LayoutNodeSubcompositionsState(node, config);
                    node.setSubcompositionsState$ui(holder);
                }
                ref._state = holder;
                // makeSureStateIsConsistent runs on every call, whether the holder is new or
                // reused.
                ref.getState().makeSureStateIsConsistent();
                LayoutNodeSubcompositionsState current = ref.getState();
                // Policies are compared by identity, so an equal but distinct policy object still
                // calls the setter.
                if (current.getSlotReusePolicy() != config) {
                    // The real setter marks the active nodes as reused and remeasures the root.
                    current.setSlotReusePolicy(config);
                }
                return unit;
            }
        }
    }
}
