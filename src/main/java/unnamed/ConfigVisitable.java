package unnamed;

public final class ConfigVisitable extends Visitable {
    public Integer deadline;
    public Integer priority;
    public int retryCount;
    public String summary;
    public String title;

    @Override
    public final void accept(Visitor visitor) {
        visitor.N(this);
    }
}
