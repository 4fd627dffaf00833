package unnamed;

import kotlin.jvm.functions.Function0;

/** R8 lambda singleton: a StoreHolder local's default factory (library unidentified); no value is provided. */
public final class SecondaryStoreDefault implements Function0 {
    public static final SecondaryStoreDefault INSTANCE = new SecondaryStoreDefault();

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
