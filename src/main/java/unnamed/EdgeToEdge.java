/*
 * Static slot for the handler in use. It is null until assigned and is never reset here.
 */
package unnamed;

/** The edge-to-edge handler picked for this device's API level, kept once picked. */
public final class EdgeToEdge {
    public static EdgeToEdgeHandler handler;
}
