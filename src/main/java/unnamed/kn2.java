package unnamed;

/** A composition local of StoreHolder (library class unidentified), built from its default factory. */
public final class kn2 {
    public final Object defaultFactory;

    public kn2(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
