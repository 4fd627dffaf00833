/*
 * Exposes the two scatter maps as public fields, so other code can read a composition's
 * observations and derived-state dependencies directly; nothing here fills them.
 */
package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * The private state of compose-runtime's CompositionImpl that DispatchFunction kind 0 reads:
 * observations and derivedStates (ScopeMaps: value to scope or to a set of scopes).
 */
public abstract class CompositionState {
    public MutableScatterMap observations;
    public MutableScatterMap derivedStates;
}
