/*
 * A node with a kind and a flag fixed at construction. create() returns a separate node with both
 * copied, so setting one node's fallback never touches the other's.
 */
package unnamed;

/**
 * ConfigHolder's node (library class unidentified; kind 9 of an R8 group): its flag, and a fallback
 * node of the same kind and flag that create() makes.
 */
public final class ConfigNode {
    public final int kind;
    public final boolean flag;
    public ConfigNode fallback;

    public ConfigNode(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public ConfigNode create() {
        return new ConfigNode(kind, flag);
    }
}
