/*
 * Sets the divider height to the balance frame's measured height plus getDimen56(), getDimen16()
 * and the offset, so it is meant to run after layout.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import android.view.View
import app.ui.binding3.ToolbarRecyclerBinding
import app.ui4.getDimen16
import app.ui4.getDimen56

class HeaderLayoutRunnable(
    private val view: View,
    private val binding: ToolbarRecyclerBinding,
    private val it: Int
) : Runnable {
    override fun run() {
        val vHeader = binding.divider
        // Without layout params the run ends with a NullPointerException and no resize.
        val layoutParams = vHeader.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        val height = binding.layout.measuredHeight + getDimen56() + getDimen16() + it
        layoutParams.height = height
        vHeader.layoutParams = layoutParams
    }
}
