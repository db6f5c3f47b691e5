package app.trip.items

import net.zallerel.driver.base.entity.Vehicle

/** Kotlin callers' form of TravelModeKt.travelModeOf: the maps travel mode for this vehicle type. */
fun Vehicle.Type?.travelModeOf(): String = TravelModeKt.travelModeOf(this)
