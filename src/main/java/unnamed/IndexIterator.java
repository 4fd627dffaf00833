/*
 * Walks an ArrayMap's keys by index, from 0 up to the size taken at construction, returning keyAt
 * for each position. Remove deletes that position's whole mapping through removeAt.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.IndexBasedArrayIterator;

/**
 * Kind 1: iterator over the keys of an ArrayMap (androidx.collection's ArrayMap.KeyIterator,
 * package-private there); remove() removes the key's mapping.
 */
public final class IndexIterator extends IndexBasedArrayIterator {
    public final ArrayMap map;
    public final int kind;

    public IndexIterator(ArrayMap map, int kind) {
        // The size is captured once, and the base iterator advances against it.
        super(map.size());
        this.map = map;
        this.kind = kind;
    }

    @Override
    protected final Object elementAt(int index) {
        return this.map.keyAt(index);
    }

    @Override
    protected final void removeAt(int index) {
        this.map.removeAt(index);
    }
}
