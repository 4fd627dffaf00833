package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;

/**
 * The private state of compose-runtime's RecomposeScopeImpl that DispatchFunction kind 0 (its end
 * cleanup) reads: e = currentToken, f = trackedInstances, g = trackedDependencies.
 */
public final class bt1 {
    public int e;
    public MutableObjectIntMap f;
    public MutableScatterMap g;
}
