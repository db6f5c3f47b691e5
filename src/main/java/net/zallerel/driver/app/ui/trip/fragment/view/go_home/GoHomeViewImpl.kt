/*
 * Applies each emitted GoHomeInfo to the trip fragment's banner views. After a fixed wait it loads
 * the icon, styles the text and sizes the container, then suspends on awaitLayout. Because emit
 * suspends, the upstream flow cannot deliver the next value until this whole sequence has
 * finished.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.go_home

import androidx.core.view.updateLayoutParams
import coil.load
import kotlinx.coroutines.flow.FlowCollector
import layoututil.awaitLayout
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import view.util.awaitViewDelay

class GoHomeViewImpl(val fragment: TripFragment) : FlowCollector<GoHomeViewModel.GoHomeInfo> {
    override suspend fun emit(value: GoHomeViewModel.GoHomeInfo) {
        // If the fragment has no binding, the value is dropped and is not applied later.
        val binding = fragment.binding ?: return
        binding.root.awaitViewDelay(360)
        binding.ivSecond.load(value.image)
        binding.tvFirst.apply {
            text = value.text
            isSelected = value.textSelected
            setTextAppearance(value.textStyle)
            // Only the start and end padding come from the value, while top and bottom keep the
            // view's current padding.
            setPadding(value.textPaddingStart, paddingTop, value.textPaddingEnd, paddingBottom)
        }
        binding.linearLayout.apply {
            alpha = value.alpha
            setBackgroundResource(value.background)
            setPadding(
                value.paddingHorizontal,
                value.paddingVertical,
                value.paddingHorizontal,
                value.paddingVertical
            )
            updateLayoutParams {
                width = value.width
            }
        }
        binding.linearLayout.awaitLayout()
    }
}
