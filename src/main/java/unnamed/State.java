package unnamed;

/** A dispatcher's transition state (navigationevent's Idle, not in the build); files meaning compose's State import it by name. */
public enum State {
    IDLE
}
