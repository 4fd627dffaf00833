/*
 * Declares no members of its own beyond the single shared INSTANCE.
 */
package unnamed;

public final class NoOpSingleton extends BaseElement {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
