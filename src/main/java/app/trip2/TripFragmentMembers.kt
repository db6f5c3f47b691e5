package app.trip2

import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.TripViewModel

/** The screen's TripViewModel under the property name the trip2 coroutines read. */
val TripFragment.viewModelOwner: TripViewModel get() = getViewModelOwner()
