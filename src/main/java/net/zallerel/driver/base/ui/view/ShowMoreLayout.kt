/*
 * A fixed snapshot of a text layout's settings, copied once from a ShowMoreLayoutBuilder so that
 * new text can be split into lines with the same measurements. Later changes to the builder do not
 * reach a built ShowMoreLayout; the paint and text direction are shared by reference.
 */
package net.zallerel.driver.base.ui.view

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint

/**
 * The text settings of a laid-out ShowMoreTextView, kept so that setText can split new text into
 * lines the same way.
 */
class ShowMoreLayout(builder: ShowMoreLayoutBuilder) {
    val paint: TextPaint? = builder.paint
    val alignment: Layout.Alignment? = builder.alignment
    val textWidth: Int = builder.textWidth
    val lineSpacingAdd: Float = builder.lineSpacingAdd
    val lineSpacingMultiplier: Float = builder.lineSpacingMultiplier
    val includePad: Boolean = builder.includePad
    val breakStrategy: Int = builder.breakStrategy
    val hyphenationFrequency: Int = builder.hyphenationFrequency
    val justificationMode: Int = builder.justificationMode
    val useLineSpacingFromFallbacks: Boolean = builder.useLineSpacingFromFallbacks
    val textDirection: TextDirectionHeuristic? = builder.textDirection

    /**
     * Filled in field by field before being passed to the constructor.
     */
    class ShowMoreLayoutBuilder {
        var paint: TextPaint? = null
        var alignment: Layout.Alignment? = null
        /**
         * Stays 0 until a laid-out width is set.
         */
        var textWidth = 0
        var lineSpacingAdd = 0f
        /**
         * A multiplier of 1 and an addition of 0 mean no extra line spacing.
         */
        var lineSpacingMultiplier = 1f
        var includePad = true
        var breakStrategy = 0
        var hyphenationFrequency = 0
        var justificationMode = 0
        var useLineSpacingFromFallbacks = false
        var textDirection: TextDirectionHeuristic? = null
    }
}
