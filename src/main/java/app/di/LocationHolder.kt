package app.di

import android.location.Location

/** The driver's last known position (set by MappedLocationFlow), for the calls that report it. */
object LocationHolder {
    @JvmStatic
    var lastLocation: Location? = null

    val location: Location? get() = lastLocation
}
