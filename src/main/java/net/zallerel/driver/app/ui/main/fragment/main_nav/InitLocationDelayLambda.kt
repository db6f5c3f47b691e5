/*
 * Waits five seconds, then asks the view model to refresh only if regions are loaded, a location
 * is known, isInsideRegion rejects that location, and the stored airportQueue is non-empty.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import kotlinx.coroutines.delay

internal class InitLocationDelayLambda(private val mainNavFragment: MainNavFragment) {

    suspend operator fun invoke() {
        delay(5 * 1000L)
        if (mainNavFragment.mapViewModel.regions.value != null) {
            val location = mainNavFragment.mainViewModel.locationState.value
            if (location != null) {
                if (!mainNavFragment.isInsideRegion(location) && mainNavFragment.authSharedPrefs.airportQueue.length>0) {
                    mainNavFragment.getViewModelOwner().refresh()
                }
            }
        }
    }
}
