package unnamed;

public final class ResumableCall extends BaseContinuation {
    public final ThresholdController controller;
    public Object result;
    public UiState state;
    public int label;

    public ResumableCall(ThresholdController thresholdController, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.controller = thresholdController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells animateToState this is a resumption, so it reads
        // result.
        this.label |= Integer.MIN_VALUE;
        return this.controller.animateToState(null, this);
    }
}
