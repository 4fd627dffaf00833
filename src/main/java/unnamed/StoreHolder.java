/*
 * Creates composition locals once at class load, each from its own default object, and exposes
 * three of them through static fields.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class StoreHolder {
    public static final StaticProvidableCompositionLocal tertiaryStore;
    public static final SecondaryStoreLocal secondaryStore;
    public static final PrimaryStoreLocal primaryStore;

    static {
        primaryStore = new PrimaryStoreLocal(PrimaryStoreDefault.INSTANCE);
        secondaryStore = new SecondaryStoreLocal(SecondaryStoreDefault.INSTANCE);
        CompositionLocalKt.staticCompositionLocalOf(new StoreLocalDefault(21));
        tertiaryStore = new StaticProvidableCompositionLocal(new StoreLocalDefault(22));
    }
}
