/*
 * Stateless static helpers that turn byte counts and versions into display text.
 */
package unnamed;

import java.util.Locale;

import kotlin.text.StringsKt;

/** Texts of the module screen: file sizes and version labels. */
public final class Formatters {
    private Formatters() {
    }

    /** Bytes in B, KB, MB or GB (1024 steps), with one decimal above bytes: 1536 gives "1.5 KB". */
    public static final String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        // The value is divided by 1024 until it is under 1024 or already in GB, so GB is the cap:
        // 5,000,000,000 bytes gives "4.7 GB" and 2^50 bytes gives "1048576.0 GB".
        double value = bytes / 1024.0d;
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        while (value >= 1024.0d && unit < units.length - 1) {
            value /= 1024.0d;
            unit++;
        }
        // Locale.US keeps the decimal point a dot on any device locale.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** The name of a version, else its code; null when there is no version or neither is set. */
    public static final String versionLabel(VersionNumber version) {
        if (version == null) {
            return null;
        }
        String name = version.name;
        // A name of only spaces counts as unset and falls through to the code; a code of 0 or less
        // gives null.
        if (name != null && !StringsKt.isBlank(name)) {
            return name;
        }
        return version.code > 0 ? String.valueOf(version.code) : null;
    }
}
