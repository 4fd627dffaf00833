package unnamed;

public interface MeasurePolicy extends y71 {
    /**
     * The constraints arrive packed in one long, which SizedMeasurePolicy wraps in an xw.
     */
    z61 measure(a71 scope, t61 measurables, long constraints);
}
