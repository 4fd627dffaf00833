package unnamed;

/**
 * Retry policy that rejects every failure, so nothing is ever retried.
 */
public final class NeverRetryPolicy extends CoroutineBase {

    @Override
    public final boolean shouldRetry(Throwable e) {
        return false;
    }

    public NeverRetryPolicy(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
