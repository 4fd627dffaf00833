/*
 * Carries the magnifier state that ValueSupplier reads: the packed source offset, a coordinates
 * state, and an update hook left to subclasses.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * What ValueSupplier reads of foundation's magnifier node (private there): the source centre in
 * the root (packed Offset), the node's layout coordinates, and the magnifier update.
 */
public abstract class ValueHost {
    public long offset;
    /**
     * neverEqualPolicy makes every write notify readers, even when the same coordinates object is
     * set again.
     */
    public final MutableState coordinates = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());

    public abstract void update();
}
