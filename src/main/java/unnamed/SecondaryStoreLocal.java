package unnamed;

/** A composition local of StoreHolder (library class unidentified), built from its default factory. */
public final class SecondaryStoreLocal {
    public final Object defaultFactory;

    public SecondaryStoreLocal(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
