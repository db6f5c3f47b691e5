/*
 * Applies a vertical offset to the wallet header: the toolbar moves by the offset, the balance
 * frame by getDimen56() plus the offset, and the bottom line is hidden.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import androidx.core.view.OneShotPreDrawListener
import app.ui.binding3.ToolbarRecyclerBinding
import app.ui4.getDimen56
import app.ui.view.setVisibleOrGone

class BalanceTranslationEffect(
    private val binding: ToolbarRecyclerBinding
) {

    fun invoke(it: Int): Unit {
        binding.toolbar.translationY = it.toFloat()
        binding.includeHeader.vLine.setVisibleOrGone(false)
        val px = (getDimen56() + it).toFloat()
        val frameBalance = binding.layout
        frameBalance.translationY = px
        // This runs at the frame's next pre-draw, when its measuredHeight is set for
        // HeaderLayoutRunnable.
        OneShotPreDrawListener.add(frameBalance, HeaderLayoutRunnable(frameBalance, binding, it))
    }
}
