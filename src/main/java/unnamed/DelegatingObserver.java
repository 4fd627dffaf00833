/*
 * Forwards each back-gesture callback to a BackHandlerState. Start, progress, completion and
 * cancellation map onto its start, progressChannel, complete and cancel.
 */
package unnamed;

import android.window.BackEvent;

import androidx.activity.BackEventCompat;

public final class DelegatingObserver extends BackCallback {
    public final BackHandlerState delegate;

    public DelegatingObserver(BackHandlerState delegate, HandlerSource source) {
        this.delegate = delegate;
        this.source = source;
        // Starts disabled regardless of the handler.
        this.enabled = false;
    }

    @Override
    public final void onBackCancelled() {
        this.delegate.cancel();
    }

    @Override
    public final void onBackPressed() {
        this.delegate.complete();
    }

    @Override
    public final void onBackProgressed(BackEvent event) {
        BackEventCompat info = new BackEventCompat(event);
        kotlinx.coroutines.channels.Channel channel = this.delegate.progressChannel;
        // Progress events are dropped while progressChannel is null, and offer never suspends, so
        // a full channel also drops the event.
        if (channel != null) {
            channel.offer(info);
        }
    }

    @Override
    public final void onBackStarted(BackEvent event) {
        // getClass() acts only as a null check on the event before start.
        event.getClass();
        this.delegate.start();
    }
}
