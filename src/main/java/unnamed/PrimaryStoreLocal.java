/*
 * Stores the factory as an untyped Object, and nothing here calls it.
 */
package unnamed;

/** A composition local of StoreHolder (library class unidentified), built from its default factory. */
public final class PrimaryStoreLocal {
    public final Object defaultFactory;

    public PrimaryStoreLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
