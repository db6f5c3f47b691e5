/*
 * Applies the stored peek height to the fragment's second bottom sheet via setPeekHeightLocked,
 * returning early if the binding or behavior is null.
 */
package app.trip2

import app.trip.setPeekHeightLocked
import net.zallerel.driver.app.ui.trip.fragment.TripFragment

class BindPeekHeightCoroutine(
    private val fragment: TripFragment,
    private val peekHeight: Int
) {
    suspend operator fun invoke() {
        val binding = fragment.binding ?: return
        val behavior = fragment.bottomSheetBehavior2 ?: return
        setPeekHeightLocked(binding, behavior, peekHeight)
    }
}
