package spans

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

object SpanUtils {
    /** Appends [text] with [spans] over it. */
    fun SpannableStringBuilder.appendSpan(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
        val start = length
        append(text)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    /** [text] with its first occurrence of [bold] in bold (all plain when it doesn't occur). */
    fun createStyledText(text: String, bold: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val start = if (bold.isEmpty()) -1 else text.indexOf(bold)
        if (start >= 0) builder.setSpan(StyleSpan(Typeface.BOLD), start, start + bold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}

/** [text] with [part] in bold. */
fun highlight(text: String, part: String): SpannableStringBuilder = SpanUtils.createStyledText(text, part)
