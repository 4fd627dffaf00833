/*
 * Int key whose equality is the int alone; its hash is the int times 31, e.g. 3 hashes to 93.
 */
package unnamed;

public final class IntKey extends BaseKey {
    public final int key;

    public IntKey(int key) {
        super(0);
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof IntKey && ((IntKey) o).key == this.key;
    }

    @Override
    public final int hashCode() {
        return key * 31;
    }
}
