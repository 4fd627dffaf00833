/*
 * One shared instance. Calling it always throws, so reading the local where nothing provides a
 * value fails at once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** R8 lambda singleton: a StoreHolder local's default factory (library unidentified); no value is provided. */
public final class PrimaryStoreDefault implements Function0 {
    public static final PrimaryStoreDefault INSTANCE = new PrimaryStoreDefault();

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
