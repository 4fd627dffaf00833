/*
 * Declares onResult, which receives a ResultSink and a result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ResultSink sink, Object result);
}
