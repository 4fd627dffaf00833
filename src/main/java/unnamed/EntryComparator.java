/*
 * A comparator with a kind id. Every id falls to the single default branch, which casts both
 * arguments to ReleaseDate and sorts them by publishedAt in descending order.
 */
package unnamed;

import java.util.Comparator;

/**
 * Comparators, one class for several; id picks the order. 16: repository entries of the index,
 * newest release first, entries without a release date last.
 */
public final class EntryComparator implements Comparator {
    public final int id;

    public EntryComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.id) {
            default: {
                // GitHub's published_at is ISO-8601 UTC ("2024-05-01T12:00:00Z"), so the text
                // order is the time order.
                String first = ((ReleaseDate) a).publishedAt;
                String second = ((ReleaseDate) b).publishedAt;
                // Two nulls compare equal, and null against a date compares greater, so undated
                // entries end up after every dated one.
                if (first == null) {
                    return second == null ? 0 : 1;
                }
                if (second == null) {
                    return -1;
                }
                // The arguments are swapped to get descending order. A later timestamp compares
                // greater as text, so reversing the comparison puts it first.
                return second.compareTo(first);
            }
        }
    }
}
