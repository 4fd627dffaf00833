package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public PendingState pendingState;
    public InstallQueue flowCollector;
    public Object resumeValue;
    public int resumeLabel;
    public final SuspendBody body;

    public SuspendContinuation(SuspendBody body, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the label's lower bits for
        // body to read.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.body.execute(this);
    }
}
