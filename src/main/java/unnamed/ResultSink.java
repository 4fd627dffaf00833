package unnamed;

/**
 * The sink ResultCallback.onResult receives; no member of it is called.
 */
public interface ResultSink {
}
