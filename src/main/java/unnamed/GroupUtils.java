/*
 * Removes from a sorted list of group locations every entry from start up to, but not including,
 * end.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** compose-runtime's private removeRange over a composer's invalidations (here their locations, in order). */
public final class GroupUtils {
    /** Drops the invalidations of groups start until end. */
    public static void removeRange(List<Integer> invalidations, int start, int end) {
        // The list must be sorted ascending. A miss returns -(insertion point) - 1, which is
        // turned back into the insertion point. For [2, 5, 9, 12] with start 4 and end 10, index
        // becomes 1, then 5 and 9 are removed and [2, 12] remains.
        int index = Collections.binarySearch(invalidations, start);
        if (index < 0) {
            index = -(index + 1);
        }
        while (index < invalidations.size() && invalidations.get(index) < end) {
            invalidations.remove(index);
        }
    }
}
