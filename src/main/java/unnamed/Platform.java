/*
 * A mutable static flag that stays false until some code assigns it, and isSupported returns it as
 * it is.
 */
package unnamed;

/**
 * ConfigHolder's platform check (library unidentified): nothing marks the platform supported, so
 * no fallback is made.
 */
public final class Platform {
    public static boolean supported;

    public static boolean isSupported() {
        return supported;
    }
}
