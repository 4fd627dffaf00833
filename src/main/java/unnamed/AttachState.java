/*
 * The two states a BoundNode writes into its host as it attaches and detaches.
 */
package unnamed;

/**
 * Whether the node bound to a NodeHost is attached.
 */
public enum AttachState {
    Attached,
    Detached
}
