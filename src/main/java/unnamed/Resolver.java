/*
 * Declares one call that derives a value from the composition locals map it is given.
 */
package unnamed;

import androidx.compose.runtime.PersistentCompositionLocalMap;

/**
 * A CompositionLocal value holder read against the current locals (the readValue half of
 * compose-runtime's internal ValueHolder; LazyValueHolder has no toProvided).
 */
public interface Resolver {
    Object resolve(PersistentCompositionLocalMap locals);
}
