package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The onValueChanged of CaptureAction kind 2's observed reads: the node waits for an update. */
public final class SnapshotScope {
    public static final Function1 DEFAULT = observer -> {
        ((LayoutNodeObserver) observer).pendingUpdate = true;
        return Unit.INSTANCE;
    };
}
