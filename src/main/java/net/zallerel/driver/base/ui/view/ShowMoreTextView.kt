/*
 * Shows text collapsed to maxLines with an ellipsis and a clickable "Show more" suffix, or, when
 * maxLines is unlimited, the full text followed by a "Show less" suffix. On the first layout pass
 * onLayout copies the view's paint, text width and line settings into a ShowMoreLayout and then
 * re-sends the current text. setText uses that copy to re-wrap the text in a StaticLayout and
 * decide which form to show. Until the copy exists, or when collapse support is off, text is set
 * unchanged. Taps on the suffix go to onSuffixClick, and switching forms means changing maxLines
 * and setting the text again.
 */
package net.zallerel.driver.base.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import net.zallerel.driver.app.R

class ShowMoreTextView : AppCompatTextView {
    /**
     * Counted in the trim of the last collapsed line, so its one-character length matters there.
     */
    private val ellipsis = "…"
    var showMoreText = "Show more"
    var showLessText = "Show less"
    var onSuffixClick: SuffixClickListener? = null
    /**
     * Replaced by colorAccent in the constructor and applied only to the suffix span.
     */
    private var suffixColor = Color.RED
    /**
     * Null until the first layout pass with collapse on; while null, setText cannot measure lines
     * and passes text through.
     */
    private var layoutCache: ShowMoreLayout? = null
    private var supportCollapse = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        suffixColor = context.getColor(R.color.colorAccent)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!supportCollapse) {
            return
        }
        // Taken before the cache is filled, so the text is re-applied once, on the layout that
        // creates the cache.
        val isFirst = layoutCache == null
        if (layoutCache == null) {
            val layout = layout
            val entity = ShowMoreLayout.ShowMoreLayoutBuilder().apply {
                paint = layout.paint
                alignment = layout.alignment
                // Width left for text after compound paddings. Together with the settings copied
                // below, it lets the StaticLayout in setText wrap at the same points as the view
                // itself.
                textWidth = width - compoundPaddingLeft - compoundPaddingRight

                lineSpacingAdd = lineSpacingExtra
                lineSpacingMultiplier = this@ShowMoreTextView.lineSpacingMultiplier
                includePad = includeFontPadding
                breakStrategy = this@ShowMoreTextView.breakStrategy
                hyphenationFrequency = this@ShowMoreTextView.hyphenationFrequency
                // These three settings are copied only on API 26, 28 and 29 and up respectively,
                // matching the builder calls guarded the same way in setText.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    justificationMode = this@ShowMoreTextView.justificationMode
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    useLineSpacingFromFallbacks = isFallbackLineSpacing
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    textDirection = textDirectionHeuristic
                }
            }
            layoutCache = ShowMoreLayout(entity)
        }

        if (isFirst) {
            if (!text.isNullOrBlank()) {
                // Re-sending the text routes it through the overridden setText, which can now
                // measure it; toString drops any spans the text carried.
                setText(text.toString())
            }
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        //need invoke layout first
        if (!supportCollapse || text.isNullOrBlank() || layoutCache == null) {
            super.setText(text, type)
        } else {
            val lines = mutableListOf<CharSequence>()
            val cache = layoutCache!!
            val layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length, cache.paint!!, cache.textWidth)
                .setAlignment(cache.alignment!!)
                .setLineSpacing(cache.lineSpacingAdd, cache.lineSpacingMultiplier)
                .setIncludePad(cache.includePad)
                .setBreakStrategy(cache.breakStrategy)
                .setHyphenationFrequency(cache.hyphenationFrequency)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutBuilder.setJustificationMode(cache.justificationMode)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutBuilder.setUseLineSpacingFromFallbacks(cache.useLineSpacingFromFallbacks)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                layoutBuilder.setTextDirection(cache.textDirection!!)
            }
            layoutBuilder.build().let { layout ->
                for (index in 0 until layout.lineCount) {
                    lines.add(
                        layout.text.subSequence(
                            layout.getLineStart(index),
                            layout.getLineEnd(index)
                        )
                    )
                }
            }

            // Text that fits on one line needs no toggle.
            // Nor does text within a set line limit: it is shown whole.
            if (lines.size <= 1 || lines.size <= maxLines && maxLines != Int.MAX_VALUE) {
                super.setText(text, type)
                return
            }

            val suffix: String
            val commitText: String
            if (this.maxLines == Int.MAX_VALUE) {
                suffix = showLessText
                // In the expanded form the whole text is followed by a space and then "Show less"
                // as the last characters, which is where the spans below land.
                commitText = "$text $suffix"
            } else {
                suffix = showMoreText
                try {
                    val shown = lines.take(this.maxLines)
                    val last = shown.last()
                    val builder = StringBuilder()
                    shown.dropLast(1).forEach { builder.append(it) }
                    // The last shown line gives up room for the ellipsis, the suffix and 5 more
                    // characters. With "Show more" (9) and "…" (1), a 40-character line keeps its
                    // first 25. A line shorter than 15 makes subSequence throw, and the catch then
                    // shows the plain text.
                    val out = last.subSequence(0, last.length - ellipsis.length - suffix.length - 5)
                    builder.append(out.toString())
                    builder.append(ellipsis).append(suffix)
                    commitText = builder.toString()
                } catch (e: Throwable) {
                    super.setText(text, type)
                    return
                }
            }

            // All three spans cover the last suffix.length characters, which in both forms are
            // exactly the suffix.
            val spanText: CharSequence =
                SpannableString(commitText).apply {
                    setSpan(
                        ForegroundColorSpan(suffixColor),
                        commitText.length - suffix.length,
                        commitText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        commitText.length - suffix.length,
                        commitText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // With no listener set, taps on the suffix do nothing.
                                onSuffixClick?.onClick()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // Skip super so the suffix is neither underlined nor link-colored
                            }
                        }, commitText.length - suffix.length, commitText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            // A ClickableSpan only receives taps when the view uses LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
            super.setText(spanText, BufferType.SPANNABLE)
        }
    }

    fun setShowingLine(line: Int) {
        // Only changes maxLines. setText reads it, so the other form appears after the text is set
        // again.
        this.maxLines = line
    }

    fun getSupportCollapse(): Boolean = supportCollapse

    fun setSupportCollapse(isSupport: Boolean) {
        // Checked on every setText and layout pass; turning it off makes later text show
        // unchanged.
        supportCollapse = isSupport
    }

    interface SuffixClickListener {
        fun onClick()
    }
}
