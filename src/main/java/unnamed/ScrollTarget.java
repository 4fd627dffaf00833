package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the unidentified library target RepositoryScreenLambda kind 13 launches a
 * scroll on (ScrollToLambda).
 */
public interface ScrollTarget {
    Object scrollTo(float value, AnchorState state, Continuation continuation);
}
