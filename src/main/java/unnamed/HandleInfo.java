/*
 * Immutable record of a selection handle's semantics: which handle it is, an offset provider
 * standing for its position, its anchor, and whether it is shown. IndexedCallback stores one under
 * KEY, and readers fetch it through that same key.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * foundation's SelectionHandleInfo(handle, position, anchor, visible) as CursorHandle's semantics
 * records it. Its constructor is private and OffsetProvider.provide name-mangled there, so the
 * position is kept as its provider, and the info goes under a key of its own (foundation's
 * SelectionHandleInfoKey holds only its own class).
 */
public final class HandleInfo {
    /**
     * One shared key instance, so values set under it are found through this exact key.
     */
    public static final SemanticsPropertyKey<HandleInfo> KEY = new SemanticsPropertyKey<>("SelectionHandleInfo", false);

    public final Handle handle;
    /**
     * The provider is kept instead of an offset, so the position is computed when the info is
     * read, not when it is recorded.
     */
    public final OffsetProvider position;
    public final SelectionHandleAnchor anchor;
    public final boolean visible;

    public HandleInfo(Handle handle, OffsetProvider position, SelectionHandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
