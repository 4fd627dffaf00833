package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class StoreHolder {
    public static final StaticProvidableCompositionLocal tertiaryStore;
    public static final kn2 secondaryStore;
    public static final rm0 primaryStore;

    static {
        primaryStore = new rm0(zu0.l);
        secondaryStore = new kn2(yu0.l);
        CompositionLocalKt.staticCompositionLocalOf(new m2(21));
        tertiaryStore = new StaticProvidableCompositionLocal(new m2(22));
    }
}
