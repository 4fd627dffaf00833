/*
 * Immutable value of three strings fixed in the constructor. With no equals or hashCode, two
 * instances compare by identity.
 */
package unnamed;

/**
 * The APK variant remembered for a package: the asset's name, its traits fingerprint and its
 * normalized flavor.
 */
public final class DeviceInfo {
    public final String name;
    public final String traits;
    public final String flavor;

    public DeviceInfo(String name, String traits, String flavor) {
        this.name = name;
        this.traits = traits;
        this.flavor = flavor;
    }
}
