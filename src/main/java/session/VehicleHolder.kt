package session

import net.zallerel.driver.app.R
import net.zallerel.driver.base.entity.Vehicle

/** The signed-in driver's vehicle type, for the dispatch channel and sound of order pushes. */
object VehicleHolder {
    /** Null until the account is first read; then read as not a car. */
    @JvmField
    var vehicleType: Vehicle.Type? = null

    /** The sound of a trip request or dispatch. */
    @JvmStatic
    fun pingValue(): Int = R.raw.ping
}
