/*
 * Holds one set of keys, kept by reference as passed; this class never changes it.
 */
package unnamed;

import java.util.Set;

/** CaptureAction kind 0's filter (library class unidentified): keys whose items are not inserted. */
public final class LazyItemFilter {
    public final Set<Object> keys;

    public LazyItemFilter(Set<Object> keys) {
        this.keys = keys;
    }
}
