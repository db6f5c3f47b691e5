/*
 * Copies the text into a SpannableStringBuilder, attaches one anonymous ClickableSpan where the
 * segment is first found, and installs the result on the TextView with LinkMovementMethod so that
 * taps reach the span. The span styles itself at draw time and resolves the theme's primary colour
 * from the view's context on each redraw.
 */
package app.trip.items;

import al.w_2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.resources2.AttrRes;
import app.ui4.AndroidUtils;

/** Sets [str] on this [TextView] with the first [str2] segment underlined + bolded in the primary
 *  colour and clickable. Runs [function0] when tapped. */
public final class ClickableTextKt {
    public static final void linkifyText(TextView textView, String str, final String str2, final nl.a_2<w_2> function0) {
        ol.k_2.g("<this>", textView);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View v) {
                ol.k_2.g("widget", v);
                function0.e();
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint ds) {
                ol.k_2.g("ds", ds);
                ds.setUnderlineText(true);
                Context context = textView.getContext();
                ol.k_2.f("getContext(...)", context);
                ds.setColor(AndroidUtils.resolveThemeData(context, AttrRes.colorPrimary));
                ds.setFakeBoldText(true);
            }
        };
        int start = go.o_2.F(str, str2, 0, false, 6);
        // A negative start means the segment was not found; the text is still set, just with no
        // link.
        if (start >= 0) {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge doesn't extend
            // the link.
            spannableStringBuilder.setSpan(linkSpan, start, str2.length() + start, 33);
        }
        textView.setText(spannableStringBuilder);
        // A transparent highlight hides the tint shown behind the span while it is pressed.
        textView.setHighlightColor(0);
        // Without a link movement method the TextView doesn't route touches to
        // ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
