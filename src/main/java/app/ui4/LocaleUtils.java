/*
 * Returns the first, highest-priority locale of a locale list.
 */
package app.ui4;

import android.os.LocaleList;
import java.util.Locale;

public final class LocaleUtils {

    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
