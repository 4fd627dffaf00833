/*
 * Carries one focus direction as a plain int, fixed at construction.
 */
package unnamed;

/** A focus direction as ViewCallback reads it (compose-ui's FocusDirection keeps its int private). */
public final class FocusEventData {
    public final int value;

    public FocusEventData(int value) {
        this.value = value;
    }
}
