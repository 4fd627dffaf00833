/*
 * Runs one of three jobs on an OwnerView, chosen by type. Type 0 drains the owner's out-of-frame
 * task deque inside a trace section, type 1 sends the pending hover-exit event, and every other
 * type remeasures the owner's root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

public final class OwnerRunnable implements Runnable {
    public final int type;
    public final OwnerView owner;

    public OwnerRunnable(OwnerView owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ArrayDeque tasks = this.owner.outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // removeLast runs the newest task first, and tasks queued while draining run
                    // in the same loop until the deque is empty.
                    while (!tasks.isEmpty()) {
                        ((Function0) tasks.removeLast()).invoke();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
                // The pending flag is cleared before dispatch, and getClass throws
                // NullPointerException if no event is stored.
                this.owner.hoverExitPending = false;
                MotionEvent previousHoverEvent = this.owner.pendingHoverEvent;
                previousHoverEvent.getClass();
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored action throws.
                if (previousHoverEvent.getActionMasked() == 10) {
                    this.owner.dispatchHoverExit(previousHoverEvent);
                    return;
                }
                throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
            case 2:
                OwnerView ownerView = this.owner;
                OwnerView.remeasure(ownerView.getRoot());
                return;
            case 3:
            default:
                OwnerView ownerView2 = this.owner;
                OwnerView.remeasure(ownerView2.getRoot());
        }
    }
}
