/*
 * Pairs a fixed target with a mutable position index.
 */
package unnamed;

public final class Cursor {
    public final CursorTarget target;
    public int index;

    public Cursor(CursorTarget target, int index) {
        this.target = target;
        this.index = index;
    }
}
