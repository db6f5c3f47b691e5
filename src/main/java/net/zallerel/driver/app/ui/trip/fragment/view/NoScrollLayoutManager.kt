package net.zallerel.driver.app.ui.trip.fragment.view

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays items out linearly in the given orientation; only p() differs.
 */
class NoScrollLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {
    // Scrolling is turned off for this list.
    override fun p(): Boolean {
        return false
    }
}
