/*
 * A click handler that copies the entry's repo into the dialog's state. Writing a Compose
 * MutableState invalidates whatever reads it, so the text field recomposes with the new value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Picks a repository entry of the source repository dialog: its repo becomes the text field's
 * value. Kind 0 is the row's click, kind 1 the radio button's; both do the same.
 */
public final class EntrySelectLambda implements Function0 {
    public final ReleaseDate entry;
    public final MutableState state;
    public final int kind;

    public EntrySelectLambda(ReleaseDate entry, MutableState state, int kind) {
        this.entry = entry;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The state is a raw MutableState, so repo is stored exactly as it is, null included.
        this.state.setValue(this.entry.repo);
        return Unit.INSTANCE;
    }
}
