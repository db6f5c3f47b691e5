/*
 * Pushes the header and charge icon below the status bar and lifts the list spacer above the
 * navigation bar, each with an extra 10 dp gap.
 */
package main.navigation

import android.view.ViewGroup.MarginLayoutParams
import app.ui4.dpToPx
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

class RecyclerViewMarginsAdjuster(private val fragment: MainNavFragment) {

    operator fun invoke(statusBarHeight: Int, navigationBarHeight: Int) {
        // Skips silently when the fragment has no view binding.
        val binding = fragment.binding ?: return

        val lp1 = binding.headerView.layoutParams as MarginLayoutParams
        val lp2 = binding.evChargeIcon.layoutParams as MarginLayoutParams

        lp1.topMargin = statusBarHeight + 10.dpToPx()
        lp2.topMargin = statusBarHeight + 10.dpToPx()

        // Reassigning layoutParams makes each view apply its changed margins.
        binding.headerView.layoutParams = lp1
        binding.evChargeIcon.layoutParams = lp2

        val lp = binding.spaceRecyclerView.layoutParams as MarginLayoutParams
        lp.bottomMargin = navigationBarHeight + 10.dpToPx()
        binding.spaceRecyclerView.layoutParams = lp
    }
}
