package unnamed;

/**
 * Stand-in (issue 11) for the unidentified library state RepositoryScreenLambda kind 13 hands to
 * ScrollToLambda with its target.
 */
public interface AnchorState {
}
