/*
 * Creates one shared ConfigNode; its fallback is set only when Platform.isSupported().
 */
package unnamed;

public final class ConfigHolder {
    public static final ConfigNode instance;

    static {
        (instance = new ConfigNode(9, false)).fallback = (Platform.isSupported() ? instance.create() : null);
    }
}
