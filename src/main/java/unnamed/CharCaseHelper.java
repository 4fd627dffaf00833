package unnamed;

/**
 * The stdlib part class a multifile facade extends (package-private in kotlin.*); nothing is
 * called on it.
 */
public abstract class CharCaseHelper {
}
