package app.trip.items;

import android.text.Html;
import android.text.Spanned;

/** Wrapper for the flags overload of [Html.fromHtml], available from API 24. */

public final class HtmlCompat {

    public static Spanned fromHtml(String source) {
        // Flag 0 is FROM_HTML_MODE_LEGACY. Call this only on API 24 or above, as htmlToSpanned
        // does.
        return Html.fromHtml(source, 0);
    }
}
