package app.di

import net.zallerel.driver.base.entity.Vehicle

/** The signed-in driver's vehicle type, set each time the main screen receives the account. */
object VehicleTypeHolder {
    @JvmField
    var vehicleType: Vehicle.Type? = null
}
