/*
 * Declares conversions between a float amount and a packed long offset, an optional direction
 * flip, and the call that dispatches a scroll, plus a public scrollScope slot for the scope.
 */
package unnamed;

/**
 * Stand-in for foundation's ScrollingLogic (Kotlin-internal, value-class members): the
 * members RepositoryScreenLambda kind 14 (the semantics scrollBy animation step) calls.
 */
public abstract class ScrollHandler {
    /** The NestedScrollScope the scroll is dispatched in. */
    public Object scrollScope;

    public abstract long toOffset(float value);

    public abstract float reverseIfNeeded(float value);

    public abstract float toFloat(long offset);

    /** Scrolls by offset in scope from source (1 = user input) and returns what was consumed. */
    public abstract long dispatchScroll(Object scope, long offset, int source);
}
