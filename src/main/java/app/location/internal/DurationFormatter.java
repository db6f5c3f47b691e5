/*
 * Appends a millisecond count as compact units, for example 90061001 becomes "1d1h1m1s1ms". Zero
 * becomes "0s", and a unit whose count is zero is left out.
 */
package app.location.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormatter {
    public static final StringBuilder sharedBuilder;
    static {
        Locale locale = Locale.ROOT;
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", locale);
        new SimpleDateFormat("MM-dd HH:mm:ss", locale);
        sharedBuilder = new StringBuilder(33);
    }
    /**
     * Each unit is written only when the remainder reaches it, so 3600000 gives "1h" and 1500
     * gives "1s500ms"; negative input gets a leading "-".
     */
    public static void appendDuration(long millis, StringBuilder sb) {
        if (millis == 0) {
            sb.append("0s");
            return;
        }
        // Reserves room for the sign and every unit, so the appends below do not grow the buffer
        // again.
        sb.ensureCapacity(sb.length() + 27);
        boolean wasMinValue = false;
        if (millis < 0) {
            sb.append("-");
            if (millis != Long.MIN_VALUE) {
                millis = -millis;
            } else {
                // Long.MAX_VALUE gives the same day count as the negated minimum, so the day
                // digits are right; only the remainder needs the value set below.
                millis = Long.MAX_VALUE;
                wasMinValue = true;
            }
        }
        if (millis >= 86400000) {
            sb.append(millis / 86400000);
            sb.append("d");
            millis %= 86400000;
        }
        if (wasMinValue) {
            // Remainder of -Long.MIN_VALUE modulo one day, which Long.MAX_VALUE cannot hold.
            millis = 25975808;
        }
        if (millis >= 3600000) {
            sb.append(millis / 3600000);
            sb.append("h");
            millis %= 3600000;
        }
        if (millis >= 60000) {
            sb.append(millis / 60000);
            sb.append("m");
            millis %= 60000;
        }
        if (millis >= 1000) {
            sb.append(millis / 1000);
            sb.append("s");
            millis %= 1000;
        }
        if (millis > 0) {
            sb.append(millis);
            sb.append("ms");
        }
    }
}
