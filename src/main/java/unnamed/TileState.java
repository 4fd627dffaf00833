package unnamed;

/**
 * Marker TileStateHolder implements; no member of it is called.
 */
public interface TileState {
}
