package unnamed;

/**
 * What a Cursor points into. The library type it stands for is not identified; Cursor only holds
 * it.
 */
public interface CursorTarget {
}
