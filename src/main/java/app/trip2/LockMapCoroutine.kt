/*
 * Suspends until the view-model owner, then the blank view model, report UI visibility, and only
 * then runs the supplied block.
 */
package app.trip2

import net.zallerel.driver.app.ui.trip.fragment.TripFragment

class LockMapCoroutine(
    private val fragment: TripFragment,
    private val block: suspend () -> Unit
) {
    suspend operator fun invoke() {
        fragment.viewModelOwner.awaitUiVisibility()
        fragment.blankViewModel.value.awaitUiVisibility()
        block()
    }
}
