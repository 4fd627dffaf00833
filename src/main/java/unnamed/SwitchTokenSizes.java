/*
 * Compile-time dp constants: Java inlines static final primitives into their callers, so changing
 * a value needs those callers rebuilt.
 */
package unnamed;

/**
 * The sizes of material3's SwitchTokens (dp) that SegmentedControlDefaults and the switch thumb use:
 * their getters are name-mangled on an internal object. Values as its static initializer sets them.
 */
public final class SwitchTokenSizes {
    public static final float TRACK_WIDTH = 52.0f;
    public static final float TRACK_HEIGHT = 32.0f;
    public static final float TRACK_OUTLINE_WIDTH = 2.0f;
    /**
     * The 40 dp state layer is 8 dp taller than the 32 dp track.
     */
    public static final float STATE_LAYER_SIZE = 40.0f;
    public static final float PRESSED_HANDLE_WIDTH = 28.0f;

    private SwitchTokenSizes() {
    }
}
