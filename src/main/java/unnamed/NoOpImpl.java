package unnamed;

/**
 * This UiState has no members of its own; any behaviour comes from UiState itself.
 */
public final class NoOpImpl implements UiState {
}
