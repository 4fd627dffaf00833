package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 3: the next value of a generated sequence is a fresh value of its seed, whatever came before. */
public final class SequenceStep implements Function1 {
    public final int kind;
    public final Function0 seed;

    public SequenceStep(int kind, Function0 seed) {
        this.kind = kind;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object previous) {
        return this.seed.invoke();
    }
}
