package app.trip.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.resources2.AttrRes;
import app.ui4.AndroidUtils;
import kotlin.jvm.internal.Intrinsics;

/** Sets [str] on this [TextView] with the first [str2] segment underlined + bolded in the primary
 *  colour and clickable. Runs [function0] when tapped. */
public final class ClickableTextKt {
    public static final void linkifyText(TextView textView, String str, final String str2, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "widget");
                function0.invoke();
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                // Colour is resolved from the current theme on every draw, so the link follows
                // theme changes.
                ds.setUnderlineText(true);
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ds.setColor(AndroidUtils.resolveThemeData(context, AttrRes.colorPrimary));
                ds.setFakeBoldText(true);
            }
        };
        // Only the first occurrence of str2 becomes clickable. If there is no match, the text is
        // set without a link.
        int start = StringsKt.indexOf(str, str2, 0, false);
        if (start >= 0) {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not part of
            // the link.
            spannableStringBuilder.setSpan(linkSpan, start, str2.length() + start, 33);
        }
        textView.setText(spannableStringBuilder);
        // A transparent highlight removes the tint shown while the link is pressed.
        textView.setHighlightColor(0);
        // Without LinkMovementMethod, the ClickableSpan never receives taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
