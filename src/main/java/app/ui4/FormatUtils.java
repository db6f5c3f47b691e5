/*
 * Static helpers that normalise phone numbers and format nullable doubles as text. stripPrefix
 * removes a country-code-like prefix, leading zeros and spaces; isPhoneNumber gates on length
 * before a pattern match; both number formatters first map null to 0.0 through unboxOrZero.
 */
package app.ui4;

import android.util.Patterns;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class FormatUtils {

    /**
     * A blank prefix returns "" whatever the number is. Example: prefix "+49", number "4901512345"
     * gives "01512345", then "1512345" once leading zeros go. Zeros are stripped before trimming,
     * so zeros after leading spaces are kept.
     */
    public static final String stripPrefix(String number, String prefix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        if(StringsKt.isBlank(prefix)) {
            number = "";
        } else {
            // The prefix's first character is dropped before matching.
            String prefixDigits = prefix.substring(1);
            Intrinsics.checkNotNullExpressionValue(prefixDigits, "substring(...)");

            if(StringsKt.startsWith(number, prefixDigits, false)) {
                number = number.substring(prefixDigits.length());
                Intrinsics.checkNotNullExpressionValue(number, "substring(...)");
            }

            while(StringsKt.startsWith(number, '0', false)) {
                number = number.substring(1);
                Intrinsics.checkNotNullExpressionValue(number, "substring(...)");
            }

            number = StringsKt.trim(number).toString();
            number = StringsKt.replace(number, " ", "", false);
        }

        return number;
    }

    public static final boolean isPhoneNumber(String number) {
        boolean matches;
        // Length must be 9 to 15 characters inclusive, counting spaces and symbols, and
        // Patterns.PHONE must match the whole string; anything else returns false.
        if(9 <= number.length() && number.length() < 16) {
            Pattern pattern = Patterns.PHONE;
            if(pattern.matcher(number).matches()) {
                matches = true;
                return matches;
            }
        }

        matches = false;
        return matches;
    }

    /**
     * Null becomes 0.0, so both formatters print a zero rather than failing on a missing value.
     */
    public static final double unboxOrZero(Double value) {
        double result;
        if(value == null) {
            result = 0.0D;
        } else {
            result = value.doubleValue();
        }

        return result;
    }

    public static final String formatThousands(Double value) {
        // No fraction digits in the pattern, so values are rounded to whole numbers, e.g.
        // 1234567.6 becomes "1,234,568" and then "1.234.568". The default locale's symbols are
        // used, so the replace only changes anything where that locale groups with ','.
        DecimalFormat format = new DecimalFormat("#,###,###");
        String formatted = format.format(unboxOrZero(value));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return StringsKt.replace(formatted, ',', '.', false);
    }

    public static final String formatOneDecimal(Double value) {
        StringBuilder builder = new StringBuilder();
        // Uses the default locale with grouping and one decimal place, e.g. 1234.56 gives
        // "1,234.6" in an English locale; separators are left as the locale gives them.
        String formatted = new Formatter(builder).format("%,.1f", Double.valueOf(unboxOrZero(value))).toString();
        Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");
        return formatted;
    }
}
