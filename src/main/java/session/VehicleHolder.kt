package session

import net.zallerel.driver.app.R

/** The sound of order pushes (their dispatch channel follows app.di.VehicleTypeHolder). */
object VehicleHolder {
    /** The sound of a trip request or dispatch. */
    @JvmStatic
    fun pingValue(): Int = R.raw.ping
}
