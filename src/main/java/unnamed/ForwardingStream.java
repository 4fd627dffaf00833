package unnamed;

public abstract class ForwardingStream implements Sink {
    public final Sink delegate;

    public ForwardingStream(Sink sink) {
        // A null sink fails here instead of on first use.
        sink.getClass();
        this.delegate = sink;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    /**
     * close and flush may be overridden; timeout and toString are final.
     */
    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
