/*
 * Carries the single key of one item handed to LazyListScope.insert.
 */
package unnamed;

/** CaptureAction kind 0's item (library class unidentified): its key. */
public final class LazyListItem {
    public final Object key;

    public LazyListItem(Object key) {
        this.key = key;
    }
}
