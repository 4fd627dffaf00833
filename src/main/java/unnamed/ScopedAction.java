/*
 * Runs one step when invoked: it asks its owner to send any scroll event due for the captured
 * scroll observation scope. Every kind value behaves the same, since invoke never reads it.
 */
package unnamed;

import androidx.compose.ui.platform.ScrollObservationScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** R8 lambda group; kind 1: the observed block of scheduleScrollEventIfNeeded (sends a scope's scroll events). */
public final class ScopedAction implements Function0 {
    public final int kind;
    public final ScrollObservationScope scope;
    public final SuspendBody owner;

    public ScopedAction(int kind, ScrollObservationScope scope, SuspendBody owner) {
        this.kind = kind;
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.sendScrollEventIfNeeded(scope);
        return Unit.INSTANCE;
    }
}
