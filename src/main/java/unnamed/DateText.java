/*
 * Turns a stored timestamp into display text. It shifts the instant into the device's current
 * default zone and keeps only the local date.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;

/** Date text of the module row. */
public final class DateText {
    private DateText() {
    }

    /**
     * The date of an ISO-8601 instant ("2024-05-01T10:00:00Z") in the device's zone, in the
     * locale's medium style (e.g. "May 1, 2024"). null, blank or unparsable input gives null.
     */
    public static final String mediumDate(String iso) {
        if (iso == null || iso.trim().isEmpty()) {
            return null;
        }
        try {
            // A date-only string such as 2024-05-01 fails Instant.parse and returns null.
            // 2024-05-01T23:30:00Z shows as May 2 in a zone an hour or more ahead of UTC.
            return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(Instant.parse(iso.trim()).atZone(ZoneId.systemDefault()));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
