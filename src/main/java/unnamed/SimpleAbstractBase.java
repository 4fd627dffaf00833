/*
 * An abstract subclass of CharCaseHelper that declares no members of its own.
 */
package unnamed;

public abstract class SimpleAbstractBase extends CharCaseHelper {
}
