/*
 * Stores a kind integer that subclasses fix at construction.
 */
package unnamed;

/**
 * Base of IntKey. The library class it stands for is not identified; subclasses hand it a kind.
 */
public abstract class BaseKey {
    public final int kind;

    public BaseKey(int kind) {
        this.kind = kind;
    }
}
