package unnamed;

/**
 * Base of SizedNode; no member of it is called.
 */
public abstract class NodeBase {
}
