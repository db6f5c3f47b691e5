package locationmodel

import android.location.Location

/**
 * One result of the location source: a fix ([LocationStatus.NEW]) or the reason there is none.
 */
data class LocationResult2(val location: Location?, val status: LocationStatus) {
    enum class LocationStatus { NEW, NEED_PERMISSION }
}
