package app.trip.items

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.resources2.AttrRes
import app.ui4.AndroidUtils

/**
 * Sets [text] on this TextView with the first [link] segment underlined, bold, in the primary colour
 * and clickable; [onClick] runs when it is tapped.
 */
fun TextView.linkifyText(text: String, link: String, onClick: () -> Any?) {
    val builder = SpannableStringBuilder(text)
    val linkSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Colour is resolved from the current theme on every draw, so the link follows theme changes.
            ds.isUnderlineText = true
            ds.color = AndroidUtils.resolveThemeData(context, AttrRes.colorPrimary)
            ds.isFakeBoldText = true
        }
    }
    // Only the first occurrence becomes clickable; without a match the text is set with no link.
    val start = text.indexOf(link)
    if (start >= 0) {
        builder.setSpan(linkSpan, start, start + link.length, 33)
    }
    setText(builder)
    highlightColor = 0
    movementMethod = LinkMovementMethod.getInstance()
}
