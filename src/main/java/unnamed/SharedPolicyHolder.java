/*
 * Holds one static composition local whose default comes from IntSource(15).
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SharedPolicyHolder {
    public static final StaticProvidableCompositionLocal policy = new StaticProvidableCompositionLocal(new IntSource(15));
}
