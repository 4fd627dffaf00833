package unnamed;

// Lazily resolves a value on first access (cached for subsequent calls).
public final class LazyValueHolder implements Resolver {
    public final Lazy lazyValue;

    public LazyValueHolder(Supplier supplier) {
        this.lazyValue = Utils.lazy(supplier);
    }

    /**
     * density is ignored. The supplier runs at most once through the lazy.
     */
    @Override
    public final Object resolve(Density density) {
        return this.lazyValue.getValue();
    }
}
