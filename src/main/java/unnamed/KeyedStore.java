package unnamed;

/** DualHolder role 13's store (library class unidentified); only created. */
public final class KeyedStore {
}
