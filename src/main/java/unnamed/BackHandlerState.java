/*
 * Drives one back gesture through start, then complete or cancel, and carries the channel its
 * progress goes to.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;

/**
 * activity-compose's OnBackInstance (private there): a back gesture's start, completion and
 * cancellation, and the channel its progress is sent to (null when nobody collects it).
 */
public abstract class BackHandlerState {
    /**
     * Nothing in this class assigns it; it is set from outside.
     */
    public Channel progressChannel;

    public abstract void start();

    public abstract void complete();

    public abstract void cancel();
}
