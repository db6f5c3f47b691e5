package net.zallerel.driver.app.ui.main.fragment.main_nav

import kotlinx.coroutines.delay

internal class InitLocationDelayLambda(private val mainNavFragment: MainNavFragment) {

    suspend operator fun invoke() {
        // After 5 s (5 * 1000 ms), refresh only if routes exist, the location is outside them and
        // airportQueue is non-empty.
        delay(5 * 1000L)
        if (mainNavFragment.getMapViewModel().routes.value != null) {
            val location = mainNavFragment.getMainViewModel().currentLocation.value
            if (location != null) {
                if (!mainNavFragment.isInsideRoute(location) && mainNavFragment.getAuthSharedPrefs().airportQueue.length>0) {
                    mainNavFragment.getViewModelOwner().refresh()
                }
            }
        }
    }
}
