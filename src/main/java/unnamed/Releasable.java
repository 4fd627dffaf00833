/*
 * One-method contract: release takes nothing and returns nothing.
 */
package unnamed;

/**
 * Something that can be released (implemented by ActionHolder).
 */
public interface Releasable {
    void release();
}
