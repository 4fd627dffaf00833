/*
 * A view whose only added behaviour is to run the given enabler each time it receives a
 * configuration change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** A hidden view in the decor view that applies edge to edge again when the configuration changes (night mode). */
public final class EdgeToEdgeOverlayView extends View {
    public final Runnable enabler;

    public EdgeToEdgeOverlayView(Runnable enabler, Context context) {
        super(context);
        this.enabler = enabler;
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after super, once for every change delivered to this view, whether or not the night
        // mode actually changed.
        this.enabler.run();
    }
}
