/*
 * Holds a back callback's source and enabled flag. Subclasses handle the four gesture stages:
 * start, progress, completed press and cancel.
 */
package unnamed;

import android.window.BackEvent;

/**
 * A back callback of the navigationevent-backed androidx.activity (1.12+, not in the build): its
 * source, enabled flag and the back gesture stages.
 */
public abstract class BackCallback {
    public Object source;
    public boolean enabled;

    /**
     * Only stores the flag; nothing in this class tells anyone that it changed.
     */
    public void updateEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void onBackStarted(BackEvent event);

    public abstract void onBackProgressed(BackEvent event);

    public abstract void onBackPressed();

    public abstract void onBackCancelled();
}
