package unnamed;

public final class AwaitContinuation extends CancellableContinuationBase {
    public final CoroutineJob job;

    public AwaitContinuation(CoroutineContinuation delegate, CoroutineJob job) {
        super(1, delegate);
        this.job = job;
    }

    @Override
    public final String describe() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getFailure(CoroutineJob parent) {
        Object existingState = this.job.getState();
        if (existingState instanceof CompletionState) {
            Throwable cancellationCause = ((CompletionState) existingState).getException();
            if (cancellationCause != null) {
                return cancellationCause;
            }
        }
        if (existingState instanceof ExceptionalCompletion cause) {
            return cause.cause;
        }
        return parent.getCancellationCause();
    }
}
