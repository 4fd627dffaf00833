/*
 * A base Sink that passes timeout, close and flush straight to a wrapped Sink and leaves write to
 * subclasses. toString shows the subclass name around the delegate.
 */
package unnamed;

import okio.Sink;
import okio.Timeout;
import java.io.IOException;

public abstract class ForwardingStream implements Sink {
    public final Sink delegate;

    public ForwardingStream(Sink sink) {
        // Fails fast on a null sink through getClass().
        sink.getClass();
        this.delegate = sink;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
