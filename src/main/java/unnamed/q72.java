package unnamed;

/**
 * compose-runtime's private snapshot globals EventHandler kind 3 uses: c = the lock, e = the next
 * snapshot id.
 */
public final class q72 {
    public static final Object c = new Object();
    public static long e = 1;
}
