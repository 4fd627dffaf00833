package unnamed;

import androidx.compose.ui.geometry.Offset;

/**
 * compose-foundation's TextFieldSelectionManager.deselect(position) as EventHandler kind 1 calls it
 * (internal and name-mangled there).
 */
public abstract class TextFieldSelection {
    public abstract void deselect(Offset position);
}
