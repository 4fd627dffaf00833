package unnamed;

/**
 * Base of CacheKey. The library class it stands for is not identified and nothing calls a member
 * of it.
 */
public abstract class CacheKeyBase {
}
