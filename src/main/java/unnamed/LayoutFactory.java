package unnamed;

public interface LayoutFactory {
    /**
     * Has a single abstract method, so an implementation can be written as a lambda.
     */
    InstantParser layoutAt(long sizeClass, LayoutMeasure scope, MeasureConstraints constraints);
}
