package unnamed;

/** A composition local of StoreHolder (library class unidentified), built from its default factory. */
public final class rm0 {
    public final Object defaultFactory;

    public rm0(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
