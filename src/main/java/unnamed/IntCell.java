/*
 * Holds one int that every holder of the same instance reads and changes in place.
 */
package unnamed;

/** A mutable int (DualHolder's default role: two counters; library class unidentified). */
public final class IntCell {
    public int value;

    public IntCell(int value) {
        this.value = value;
    }
}
