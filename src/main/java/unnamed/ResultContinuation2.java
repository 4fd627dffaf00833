package unnamed;

public final class ResultContinuation2 extends BaseContinuation {
    public Object result;
    public int label;
    public String name;
    public final ModuleManagerViewModel host;
    public boolean found;
    public RepoModule task;
    public String path;

    public ResultContinuation2(ModuleManagerViewModel moduleManagerViewModel, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.host = moduleManagerViewModel;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume. translateDescription then
        // continues from the stored state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ModuleManagerViewModel.translateDescription(this.host, null, false, this);
    }
}
