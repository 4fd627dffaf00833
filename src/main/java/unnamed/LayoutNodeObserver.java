/*
 * Keeps a modifier node's last measure policy and constraints and a pending-update flag. It
 * reports itself as a valid owner scope only while that node is attached, so snapshot observation
 * stops acting for it once the node is detached.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.OwnerScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function1;

/**
 * CaptureAction kind 2's compose-ui node state (library class unidentified): its node, the measure
 * policy and constraints it keeps, and whether an update waits; valid while the node is attached.
 */
public final class LayoutNodeObserver implements OwnerScope {
    public static final Function1 KEY = SnapshotScope.DEFAULT;

    public final Modifier.Node node;
    /**
     * policy and constraints stay null until first set, and pendingUpdate starts false.
     */
    public MeasurePolicy policy;
    public Constraints constraints;
    public boolean pendingUpdate;

    public LayoutNodeObserver(Modifier.Node node) {
        this.node = node;
    }

    @Override
    public boolean isValidOwnerScope() {
        return node.isAttached();
    }
}
