/*
 * Three plain mutable fields with no logic; the two maps stay null until assigned.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;

/**
 * The private state of compose-runtime's RecomposeScopeImpl that DispatchFunction kind 0 (its end
 * cleanup) reads.
 */
public final class RecomposeScopeState {
    public int currentToken;
    public MutableObjectIntMap trackedInstances;
    public MutableScatterMap trackedDependencies;
}
