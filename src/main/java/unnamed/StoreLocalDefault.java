/*
 * Default factory for composition locals that have no fallback value: reading such a local without
 * a provider always throws IllegalStateException, whatever the kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** R8 lambda group; kinds 21 and 22: StoreHolder locals' default factories (library unidentified); no value is provided. */
public final class StoreLocalDefault implements Function0 {
    public final int kind;

    public StoreLocalDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
