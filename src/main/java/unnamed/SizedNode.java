/*
 * NodeBase subclass holding one int size fixed at construction.
 */
package unnamed;

public final class SizedNode extends NodeBase {
    public final int size;

    public SizedNode(int size) {
        this.size = size;
    }
}
