package unnamed;

import androidx.compose.animation.TransitionData;

/** compose-animation's EnterTransitionImpl (package-private there): an enter transition of the given data. */
public final class ShowTransition {
    public final TransitionData data;

    public ShowTransition(TransitionData data) {
        this.data = data;
    }
}
