/*
 * Adapts back-gesture callbacks to a BackHandlerEntry whose kind decides what its target is. For
 * kind 0 the target is a BackHandlerState that receives start, progress, complete and cancel. For
 * kind 1 it is a Runnable run on press, and for any other kind it is a Function1 invoked with the
 * entry on press. Kinds other than 0 ignore start, progress and cancel. The callback's effective
 * enabled flag combines the observer's own flag with the entry's.
 */
package unnamed;

import android.window.BackEvent;

import androidx.activity.BackEventCompat;

import kotlin.jvm.functions.Function1;

public final class EnabledObserver extends BackCallback {
    public final BackHandlerEntry owner;
    /**
     * The observer's own enable flag, kept apart from owner.enabled so that both must be true.
     */
    public boolean internalObserver;

    public EnabledObserver(BackHandlerEntry owner, CallbackSource source) {
        super();
        this.source = source;
        // The initial enabled state copies the entry's flag, while internalObserver starts true.
        this.enabled = owner.enabled;
        this.owner = owner;
        this.internalObserver = true;
    }

    @Override
    public final void onBackCancelled() {
        BackHandlerEntry owner = this.owner;
        switch (owner.kind) {
            case 0:
                ((BackHandlerState) owner.target).cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        BackHandlerEntry owner = this.owner;
        switch (owner.kind) {
            case 0:
                ((BackHandlerState) owner.target).complete();
                break;
            case 1:
                ((Runnable) owner.target).run();
                break;
            default:
                ((Function1) owner.target).invoke(owner);
                break;
        }
    }

    @Override
    public final void onBackProgressed(BackEvent event) {
        BackEventCompat info = new BackEventCompat(event);
        BackHandlerEntry owner = this.owner;
        switch (owner.kind) {
            case 0:
                {
                    kotlinx.coroutines.channels.Channel channel = ((BackHandlerState) owner.target).progressChannel;
                    if (channel != null) {
                        channel.offer(info);
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onBackStarted(BackEvent event) {
        event.getClass();
        // getClass() above rejects a null event; this compat event is built and then discarded.
        new BackEventCompat(event);
        BackHandlerEntry owner = this.owner;
        switch (owner.kind) {
            case 0:
                ((BackHandlerState) owner.target).start();
                break;
            default:
                break;
        }
    }

    public final void setEnabled(boolean z) {
        this.internalObserver = z;
        // Enabled only when both flags are true; for example, setEnabled(true) while owner.enabled
        // is false still leaves the callback disabled.
        updateEnabled(z && this.owner.enabled);
    }
}
