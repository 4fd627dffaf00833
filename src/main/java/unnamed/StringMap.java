/*
 * State shared by reference: the owner and BuilderEntry read and write the same public fields, so
 * a change made by one is seen by the other at once.
 */
package unnamed;

/**
 * The arrays of a map builder that BuilderEntry reads and writes (kotlin's MapBuilder keeps
 * keysArray, valuesArray and modCount private): keys, values allocated on the first write, the
 * modification count, and whether the map was built read-only.
 */
public final class StringMap {
    public Object[] keys;
    /**
     * The constructor never sets it, so it stays null until something assigns it.
     */
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public StringMap(Object[] keys) {
        this.keys = keys;
    }

    /**
     * Writers call this first; once isReadOnly is set, every change throws
     * UnsupportedOperationException.
     */
    public final void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
