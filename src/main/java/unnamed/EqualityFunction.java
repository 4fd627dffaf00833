/*
 * A predicate that is true only for null elements. kind is stored and never read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 24: whether an element is null (the predicate kotlin's filterNotNull drops elements by).
 */
public final class EqualityFunction implements Function1<Object, Boolean> {
    public final int kind;

    public EqualityFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Object element) {
        // A reference comparison with null, so equals is never called on the element.
        return element == null;
    }
}
