package app.di

import java.util.Date
import net.zallerel.driver.base.entity.Vehicle

/** Process-wide state of the location sync. */
object AppState {
    /** The driver's vehicle type, as the location sync knows it. */
    @JvmField
    var vehicleType: Vehicle.Type? = null

    /** When a location batch last reached the UDP endpoint. */
    @JvmField
    var lastSyncTime: Date? = null
}
