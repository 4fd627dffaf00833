package unnamed;

import androidx.compose.ui.geometry.Offset;

/**
 * compose-foundation's TextFieldSelectionManager.deselect(position) as EventHandler kind 1 calls it
 * (internal and name-mangled there): g.
 */
public abstract class xf2 {
    public abstract void g(Offset position);
}
