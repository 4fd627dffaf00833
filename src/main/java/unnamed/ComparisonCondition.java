package unnamed;

/**
 * Supplies a Boolean computed from the two counts of source on each get call.
 */
public final class ComparisonCondition implements Supplier {
    public final int index;
    public final ComparisonSource source;

    public ComparisonCondition(ComparisonSource source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        boolean result = false;
        // Index 0 is true when first holds fewer than second. Any other index is true when first's
        // count is positive.
        switch (this.index) {
            case 0:
                if (this.source.first.count() < this.source.second.count()) {
                    result = true;
                }
                break;
            case 1:
                if (this.source.first.count() > 0) {
                    result = true;
                }
                break;
            default:
                if (this.source.first.count() > 0) {
                    result = true;
                }
                break;
        }
        return Boolean.valueOf(result);
    }
}
