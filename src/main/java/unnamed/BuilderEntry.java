/*
 * Presents one slot of a StringMap, chosen by index, as a mutable Map.Entry whose key and value
 * are read from the map's keys and values arrays. The map's modCount is captured at construction,
 * and every key or value access compares it against the current count, so the entry fails once the
 * map has changed since it was obtained.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableMap;

public final class BuilderEntry implements Map.Entry, KMutableMap.Entry {
    public final StringMap map;
    public final int index;
    public final int expectedModCount;

    public BuilderEntry(StringMap map, int index) {
        // Throws NullPointerException for a null map before any field is set.
        map.getClass();
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkModCount() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Reads both sides through getKey and getValue, so comparing a stale entry throws rather
        // than returning false.
        return (obj instanceof Map.Entry) && Intrinsics.areEqual(((Map.Entry) obj).getKey(), getKey()) && Intrinsics.areEqual(((Map.Entry) obj).getValue(), getValue());
    }

    @Override
    public Object getKey() {
        checkModCount();
        return this.map.keys[this.index];
    }

    @Override
    public Object getValue() {
        checkModCount();
        Object[] values = this.map.values;
        values.getClass();
        return values[this.index];
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Key hash XOR value hash, with null counted as 0, as the Map.Entry contract requires; a
        // null key with a null value gives 0.
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public Object setValue(Object value) {
        checkModCount();
        StringMap stringMap = this.map;
        stringMap.checkIsMutable();
        Object[] values = stringMap.values;
        // The values array is allocated on the first write, with one slot per key, so this entry's
        // index stays in bounds.
        if (values == null) {
            int length = stringMap.keys.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            values = new Object[length];
            stringMap.values = values;
        }
        int i = this.index;
        Object oldValue = values[i];
        values[i] = value;
        return oldValue;
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
