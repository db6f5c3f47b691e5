/*
 * Helpers that copy text into a SpannableStringBuilder and style the first case-sensitive
 * occurrence of a target string, plus HTML-to-Spanned conversion and a null-or-empty check. Each
 * span helper returns the copy unstyled when the target is absent.
 */
package app.trip.items;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpannableTextKt {
    public static final SpannableStringBuilder boldFirstMatch(CharSequence charSequence, String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // The search starts at index 0 with ignoreCase false, so "Bold" won't match "bold".
        int start = StringsKt.indexOf(spannableStringBuilder, str, 0, false);
        int length = str.length() + start;
        if (start >= 0 && length <= spannableStringBuilder.length()) {
            // StyleSpan(1) is Typeface.BOLD; flag 18 is SPAN_EXCLUSIVE_INCLUSIVE, so text inserted
            // right after the match is bolded too.
            spannableStringBuilder.setSpan(new StyleSpan(1), start, length, 18);
        }
        return spannableStringBuilder;
    }

    public static final SpannableStringBuilder boldOutsideMatch(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "text");
        CharSequence charSequence = str;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        int start = StringsKt.indexOf(spannableStringBuilder, str2, 0, false);
        int length = str2.length() + start;
        if (start >= 0 && length <= charSequence.length()) {
            // Bolds the text on both sides of the match, not the match itself. For "Pay 5 now" and
            // "5", start is 4 and length is 5, so ranges 0–4 and 5–9 are bold.
            spannableStringBuilder.setSpan(new StyleSpan(1), 0, start, 18);
            spannableStringBuilder.setSpan(new StyleSpan(1), length, charSequence.length(), 18);
        }
        return spannableStringBuilder;
    }

    public static final Spanned htmlToSpanned(String str) {
        if (str == null) {
            return new SpannableString("");
        }
        // API 24 and up go through the flags overload with flags 0; older releases use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return HtmlCompat.fromHtml(str);
        }
        return Html.fromHtml(str);
    }

    public static final boolean isNotNullOrEmpty(String str) {
        return !(str == null || str.length() == 0);
    }

    public static final SpannableStringBuilder applySpans(CharSequence charSequence, String str, Object... objArr) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(str, "text");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        int start = StringsKt.indexOf(spannableStringBuilder, str, 0, false);
        int length = str.length() + start;
        if (start >= 0 && length <= spannableStringBuilder.length()) {
            // Every span object passed is attached to the same matched range; with no objects, the
            // copy is returned unstyled.
            for (Object obj : objArr) {
                spannableStringBuilder.setSpan(obj, start, length, 18);
            }
        }
        return spannableStringBuilder;
    }
}
