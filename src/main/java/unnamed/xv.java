package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * The private state of compose-runtime's CompositionImpl that DispatchFunction kind 0 reads:
 * k = observations, n = derivedStates (ScopeMaps: value to scope or to a set of scopes).
 */
public abstract class xv {
    public MutableScatterMap k;
    public MutableScatterMap n;
}
