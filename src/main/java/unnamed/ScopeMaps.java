/*
 * Removes scopes from a map whose values are either one scope or a MutableScatterSet of scopes,
 * and drops any key whose scopes run out.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;

/** compose-runtime's ScopeMap remove / removeScope (name-mangled for Java) over the map a ScopeMap wraps. */
public final class ScopeMaps {
    /** Removes scope from the scopes of key; a key left without scopes is dropped. */
    public static boolean remove(MutableScatterMap map, Object key, Object scope) {
        Object value = map.get(key);
        if (value instanceof MutableScatterSet) {
            MutableScatterSet set = (MutableScatterSet) value;
            boolean removed = set.remove(scope);
            if (removed && set.isEmpty()) {
                map.remove(key);
            }
            // True only if the scope was in the set; for example, a set holding just s loses s,
            // becomes empty, and the key goes too.
            return removed;
        }
        // A single stored scope is matched with equals here, but by identity in removeScope.
        if (value != null && value.equals(scope)) {
            map.remove(key);
            return true;
        }
        return false;
    }

    /** Removes scope from every key; keys left without scopes are dropped. */
    public static void removeScope(MutableScatterMap map, Object scope) {
        map.removeIf((key, value) -> {
            if (value instanceof MutableScatterSet) {
                MutableScatterSet set = (MutableScatterSet) value;
                set.remove(scope);
                // Returning true tells removeIf to drop the key, which happens once its set is
                // empty.
                return set.isEmpty();
            }
            return value == scope;
        });
    }
}
