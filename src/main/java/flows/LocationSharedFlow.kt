package flows

import android.location.Location
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import location.locationUpdates

/** The driver's locations as the screens of the fragment's activity share them (its MapViewModel), without the empty start. */
val Fragment.sharedFlow: Flow<Location> get() = locationUpdates().filterNotNull()
