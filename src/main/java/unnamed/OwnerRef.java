package unnamed;

/**
 * Owner of a CacheKey. The library type it stands for is not identified; CacheKey only compares
 * and hashes it.
 */
public interface OwnerRef {
}
