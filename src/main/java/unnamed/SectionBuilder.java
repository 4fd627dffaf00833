package unnamed;

import androidx.compose.animation.TransitionData;

/** compose-animation's ExitTransitionImpl (package-private there): an exit transition of the given data. */
public final class SectionBuilder {
    public final TransitionData data;

    public SectionBuilder(TransitionData data) {
        this.data = data;
    }
}
