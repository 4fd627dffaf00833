package unnamed;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

// Lazily resolves a value on first access (cached for subsequent calls).
public final class LazyValueHolder implements Resolver {
    public final Lazy lazyValue;

    public LazyValueHolder(Function0 supplier) {
        this.lazyValue = LazyKt.lazy(supplier);
    }

    /**
     * density is ignored. The supplier runs at most once through the lazy.
     */
    @Override
    public final Object resolve(PersistentCompositionLocalMap density) {
        return this.lazyValue.getValue();
    }
}
