/*
 * Semantics block that records a cursor handle on its receiver. Each call stores a new HandleInfo
 * for Handle.Cursor with the captured offset provider, a middle anchor and visible set to true,
 * under HandleInfo.KEY.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8 lambda group, kind 3: foundation CursorHandle's semantics block, the cursor handle's info
 * (Cursor, the provider's position, middle anchor, visible) under the selection-handle key.
 */
public final class IndexedCallback implements Function1 {
    public final int kind;
    public final OffsetProvider provider;

    public IndexedCallback(int kind, OffsetProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object invoke(Object receiver) {
        ((SemanticsPropertyReceiver) receiver).set(HandleInfo.KEY, new HandleInfo(Handle.Cursor, this.provider, SelectionHandleAnchor.Middle, true));
        return Unit.INSTANCE;
    }
}
