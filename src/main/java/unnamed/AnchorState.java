package unnamed;

/**
 * Stand-in for the unidentified library state RepositoryScreenLambda kind 13 hands to
 * ScrollToLambda with its target.
 */
public interface AnchorState {
}
