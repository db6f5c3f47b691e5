package locationmodel

import android.location.Location

/**
 * The location provider's state: its availability and the last location it reported.
 */
data class LocationSnapshot @JvmOverloads constructor(var availability: Int, var location: Location? = null)
