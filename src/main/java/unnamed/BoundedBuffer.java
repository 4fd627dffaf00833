/*
 * Records only the capacity it was created with.
 */
package unnamed;

/** DualHolder role 28's buffer of the given capacity (library class unidentified); only created. */
public final class BoundedBuffer {
    public final int capacity;

    public BoundedBuffer(int capacity) {
        this.capacity = capacity;
    }
}
