package unnamed;

public final class ComparisonCondition2 implements Supplier {
    public final int kind;
    public final ScrollRange state;

    public ComparisonCondition2(ScrollRange range, int kind) {
        this.kind = kind;
        this.state = range;
    }

    @Override
    public final Object evaluate() {
        // Kind 0 is true while value is below maxValue; any other kind is true while value is
        // above zero. For example, value 0 with max 100 gives true for kind 0 and false otherwise.
        return switch (this.kind) {
            case 0 ->
                this.state.value.floatValue() < this.state.maxValue.floatValue();
            default ->
                this.state.value.floatValue() > 0.0f;
        };
    }
}
