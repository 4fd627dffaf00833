/*
 * Supplies the input method manager for holder's owner, which must be a View: the
 * INPUT_METHOD_SERVICE system service of its context, returned as a plain Object for the caller to
 * cast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** R8 lambda group; kind 12: compose-ui InputMethodManagerImpl's lazy input method manager. */
public final class Initializer implements Function0 {
    public final int kind;
    public final DualHolder holder;

    public Initializer(int kind, DualHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ((View) holder.owner).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
