package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * This Interaction has no members of its own; any behaviour comes from Interaction itself.
 */
public final class NoOpImpl implements Interaction {
}
