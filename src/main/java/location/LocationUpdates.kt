package location

import android.location.Location
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import app.map.MapViewModel
import kotlinx.coroutines.flow.Flow

/** The driver's location as the activity's MapViewModel holds it: the current one, then each change. */
fun Fragment.locationUpdates(): Flow<Location?> = activityViewModels<MapViewModel>().value.currentLocation.asFlow()
