/*
 * Presents the keys of an androidx ArrayMap as a live Collection. Reads and removals go straight
 * to the map by index, adding throws UnsupportedOperationException, and iteration uses an
 * IndexIterator. Changes made through the view change the map, and the reverse.
 */
package unnamed;

import androidx.collection.ArrayMap;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {

    public final ArrayMap map;

    public KeySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object key) {
        // indexOfKey is negative when the key is absent, so contains needs a single lookup.
        return this.map.indexOfKey(key) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // An empty argument yields true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object key) {
        ArrayMap map = this.map;
        int index = map.indexOfKey(key);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ArrayMap map = this.map;
        int count = map.size();
        int i = 0;
        boolean removed = false;
        while (i < count) {
            if (collection.contains(map.keyAt(i))) {
                map.removeAt(i);
                // Stepping i back and count down after removeAt rechecks the key that shifted into
                // slot i. With keys a, b, c and a and b removed, index 0 is checked three times
                // and c is kept.
                i--;
                count--;
                removed = true;
            }
            i++;
        }
        return removed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ArrayMap map = this.map;
        int count = map.size();
        int i = 0;
        boolean removed = false;
        while (i < count) {
            // Uses the same index rewind as removeAll, with the test inverted so keys absent from
            // the argument are removed.
            if (!collection.contains(map.keyAt(i))) {
                map.removeAt(i);
                i--;
                count--;
                removed = true;
            }
            i++;
        }
        return removed;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        ArrayMap map = this.map;
        int count = map.size();
        Object[] keys = new Object[count];
        for (int i = 0; i < count; i++) {
            keys[i] = map.keyAt(i);
        }
        return keys;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ArrayMap map = this.map;
        int count = map.size();
        if (array.length < count) {
            // A too-small array is replaced by a new one of the same component type and exact
            // size, as the Collection.toArray contract requires.
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            array[i] = map.keyAt(i);
        }
        if (array.length > count) {
            // A larger array gets null right after the last key to mark the end; later slots are
            // left untouched.
            array[count] = null;
        }
        return array;
    }
}
