/*
 * A single-method interface that maps one double to another.
 */
package unnamed;

public interface DoubleOperator {
    double apply(double v);
}
