/*
 * A BaseValue holding a single immutable long value.
 */
package unnamed;

public final class PackedValue extends BaseValue {
    public final long packedValue;

    public PackedValue(long packedValue) {
        this.packedValue = packedValue;
    }
}
