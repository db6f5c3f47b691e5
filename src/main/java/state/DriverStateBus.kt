package state

import androidx.lifecycle.MutableLiveData
import app.di.ActivityTimes

/**
 * App-wide driver state that receivers and trackers publish and the location service follows.
 */
object DriverStateBus {
    /** GPS on and location permission granted, republished on every location provider change. */
    val gpsStatus = MutableLiveData<Boolean>()

    /** Ticks whenever the app's set of live activities changes (ActivityTracker posts it). */
    val appStateTick: MutableLiveData<Long> get() = ActivityTimes.lastChange
}
