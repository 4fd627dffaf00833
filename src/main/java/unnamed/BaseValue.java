package unnamed;

/**
 * Base of PackedValue. The library class it stands for is not identified and nothing calls a
 * member of it.
 */
public abstract class BaseValue {
}
