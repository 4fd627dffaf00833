/*
 * Subclasses move focus in an int direction and state explicitly whether the search wraps around.
 */
package unnamed;

/**
 * compose-ui's FocusOwner.moveFocus(direction, wrapAround) as ViewCallback calls it (internal and
 * name-mangled in the library; the public FocusManager.moveFocus always wraps around).
 */
public abstract class FocusOwnerImpl {
    public abstract boolean moveFocus(int direction, boolean wrapAround);
}
