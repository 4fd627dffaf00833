/*
 * Holds one mutable int count with value-based equality, a matching hash and a readable toString
 * such as DeltaCounter(count=3).
 */
package unnamed;

public final class DeltaCounter {
    /**
     * The count is mutable, so an instance used as a hash key must not change its count while it
     * is stored.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltaCounter = (DeltaCounter) obj;
        return this.count == deltaCounter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}
