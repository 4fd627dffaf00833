package unnamed;

/**
 * App statics that the compiled code keeps beside the library helpers of the same holder.
 */
public final class CollectionUtils {
    /** Callback of the PackageInstaller session being committed; InstallResultReceiver takes it. */
    public static volatile InstallCallback pendingCallback;

    private CollectionUtils() {
    }
}
