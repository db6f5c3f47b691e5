package net.zallerel.driver.app.ui.wallet.fragment

import androidx.core.view.OneShotPreDrawListener
import app.ui.binding3.ToolbarRecyclerBinding
import app.ui4.ScreenSizes
import app.ui.view.setVisibleOrGone

class BalanceTranslationEffect(
    private val binding: ToolbarRecyclerBinding
) {

    /**
     * The toolbar moves down by `it`, and the balance frame by getDimen56() + it. The header
     * height is set on the next pre-draw.
     */
    fun invoke(it: Int): Unit {
        binding.toolbarContainer.translationY = it.toFloat()
        binding.toolbar.vDivider.setVisibleOrGone(false)
        val px = (ScreenSizes.getDimen56() + it).toFloat()
        val frameBalance = binding.frameBalance
        frameBalance.translationY = px
        // Fires once, then removes itself.
        OneShotPreDrawListener.add(frameBalance, HeaderLayoutRunnable(frameBalance, binding, it))
    }
}
