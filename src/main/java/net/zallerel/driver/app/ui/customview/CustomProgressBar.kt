/*
 * Progress bar whose visibility follows its alpha: alpha 0 sets it to gone, and any other alpha
 * shows it.
 */
package net.zallerel.driver.app.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import app.ui.view.setVisibleOrGone

class CustomProgressBar(
    context: Context,
    attr: AttributeSet?
) : ProgressBar(context, attr) {

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        setVisibleOrGone(alpha != 0F)
    }

}
