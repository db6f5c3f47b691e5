/*
 * Holds two adapters and a shared update that sends detail items to the secondary one and short
 * items to the primary, animating the top and bottom views only when a submit reports a change.
 */
package net.zallerel.driver.app.ui.trip.fragment.view

import app.ui.node.submitListIfChanged
import animation.animateViews
import app.ui.binding3.IncludeBottomBinding
import net.zallerel.driver.app.ui.trip.fragment.TripViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter

interface TripAdapterProvider {
    val primaryAdapter: MultiAdapter
    val secondaryAdapter: MultiAdapter

    /**
     * Submits both item lists and animates the views when either list changed.
     */
    suspend fun updateAdapters(
        binding: IncludeBottomBinding,
        screenInfo: TripViewModel.ScreenInfo
    ) {
        // Each submit is stored before the ||, so both lists are always submitted; one || over the
        // calls would skip the second once the first changed.
        val isSubmitFilloutChanged =
            submitListIfChanged(secondaryAdapter, screenInfo.detailViewItemList)
        val isSubmitProgressChanged =
            submitListIfChanged(primaryAdapter, screenInfo.shortViewItemList)
        val isAnyUpdate = isSubmitFilloutChanged || isSubmitProgressChanged

        if (isAnyUpdate) {
            animateViews(
                binding.scrollView,
                arrayOf(
                    binding.topView,
                    binding.bottomView
                )
            )
        }
    }
}
