/*
 * Holds one mutable ScrollHandler reference, null until it is assigned.
 */
package unnamed;

/**
 * Stand-in for the holder of the active ScrollHandler that RepositoryScreenLambda kind
 * 14 reads on every step.
 */
public final class ScrollHandlerHolder {
    public ScrollHandler handler;
}
