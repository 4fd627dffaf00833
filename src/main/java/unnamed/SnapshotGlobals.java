package unnamed;

/**
 * compose-runtime's private snapshot globals EventHandler kind 3 uses: the lock and the
 * next snapshot id.
 */
public final class SnapshotGlobals {
    public static final Object lock = new Object();
    public static long nextSnapshotId = 1;
}
