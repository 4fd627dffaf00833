/*
 * Binds a SuspendBody's view to a one-argument function whose kind picks its job. Kind 0 forwards
 * an accessibility event through the view's parent and returns whether the parent accepted it. Any
 * other kind takes a scroll observation scope and, if the scope is still listed among all scopes,
 * runs a ScopedAction for it while the view's snapshot observer records its reads, with
 * onCommitAffectingSuccessors as the change callback.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.compose.ui.node.OwnerSnapshotObserver;
import androidx.compose.ui.platform.ScrollObservationScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OwnerCallback extends Lambda implements Function1 {
    public final int kind;
    public final SuspendBody owner;

    public OwnerCallback(SuspendBody viewTreeOwners, int kind) {
        super(1);
        this.kind = kind;
        this.owner = viewTreeOwners;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        SuspendBody viewTreeOwners = this.owner;
        switch (kind) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) value;
                View view = viewTreeOwners.view;
                return view.getParent().requestSendAccessibilityEvent(view, accessibilityEvent);
            default:
                ScrollObservationScope scope = (ScrollObservationScope) value;
                if (scope.getAllScopes().contains(scope)) {
                    OwnerSnapshotObserver snapshotObserver = viewTreeOwners.view.getSnapshotObserver();
                    OwnerCallback onCommitAffectingSuccessors = viewTreeOwners.onCommitAffectingSuccessors;
                    ScopedAction action = new ScopedAction(1, scope, viewTreeOwners);
                    snapshotObserver.observeReads$ui(scope, onCommitAffectingSuccessors, action);
                }
                return Unit.INSTANCE;
        }
    }
}
