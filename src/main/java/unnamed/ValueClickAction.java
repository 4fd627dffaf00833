/*
 * Wraps an id, a callback and a value into a no-argument click handler. Invoking it passes the
 * value to the callback, building a profile link first when the id is 0, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click that hands one captured value to a callback: id 0 the author link, id 1 the releases
 * URL, id 2 a release page (all to onOpenLink), id 3 a release asset (to the asset callback).
 */
public final class ValueClickAction implements Function0 {
    public final int id;
    public final Function1 callback;
    public final Object value;

    public ValueClickAction(int id, Function1 callback, Object value) {
        this.id = id;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Every id other than 0 passes the value through unchanged, so ids 1 to 3 differ only in which
     * callback was captured.
     */
    @Override
    public final Object invoke() {
        // The author is a GitHub login: the link is its profile page.
        this.callback.invoke(this.id == 0 ? "https://github.com/" + this.value : this.value);
        return Unit.INSTANCE;
    }
}
