package unnamed;

/**
 * Kind of a CacheKey. The library type it stands for is not identified; CacheKey compares it by
 * reference and hashes it.
 */
public interface KeyKind {
}
