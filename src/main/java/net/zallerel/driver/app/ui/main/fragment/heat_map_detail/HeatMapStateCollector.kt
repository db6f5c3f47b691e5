/*
 * Draws each ScreenInfo the detail view model emits into the service sheet's views, then emits
 * Unit on a shared flow. emit first suspends on the view model's awaitReady, then reads the
 * fragment's binding. When a view is bound, it fills the header, the distance and duration slots
 * and the accept button, switches between the loading and header frames, and waits for the body
 * transition.
 */
package net.zallerel.driver.app.ui.main.fragment.heat_map_detail

import app.ui.binding3.ServiceSheetBaseBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.resources2.DrawableRes
import app.ui4.getDimen16
import app.ui4.awaitTransition
import app.ui.view.setVisibleOrGone

class HeatMapStateCollector(
    private val viewModel: HeatMapDetailViewModel,
    private val fragment: HeatMapDetailFragment,
    private val collector: MutableSharedFlow<Unit>
) : FlowCollector<HeatMapDetailViewModel.ScreenInfo> {

    override suspend fun emit(value: HeatMapDetailViewModel.ScreenInfo) {
        viewModel.awaitReady()
        val binding = fragment.binding as ServiceSheetBaseBinding?

        // Without a view the screen is skipped, but the update is still signalled
        if (binding != null) {
            binding.rateText.setText(value.rate)
            binding.titleText.setText(value.title)
            // The header and the loading frame are driven by opposite values of isLoading, so when
            // it is true the loading frame is shown and the header is hidden.
            binding.frameHeader.setVisibleOrGone(!value.isLoading)

            binding.distanceSlot.apply {
                titleText.setText(value.distanceTitle)
                valueText.setText(value.distance)
                iconView.setImageResource(value.distanceImage)
            }
            binding.durationSlot.apply {
                titleText.setText(value.durationTitle)
                valueText.setText(value.duration)
                iconView.setImageResource(value.durationImage)
            }

            binding.closeText.setText(value.actionClose)
            binding.acceptProgress.acceptText.run {
                setText(value.actionNavigation)
                isSelected = true
                compoundDrawablePadding = getDimen16()
                setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_navigation_on_primary_24dp, 0, 0, 0)
            }
            binding.acceptProgress.acceptView.run {
                isSelected = true
                isClickable = true
            }

            binding.frameLoading.setVisibleOrGone(value.isLoading)
            // This call suspends, so the Unit emitted below comes only after it returns.
            binding.frameBody.awaitTransition()
        }
        collector.emit(Unit)
    }
}
