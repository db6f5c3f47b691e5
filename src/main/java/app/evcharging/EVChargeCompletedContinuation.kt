/*
 * Marks charging as finished, clears the charge event and waits for a refresh.
 */
package app.evcharging

import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel

suspend fun EVChargeCompletedContinuation(model: EVChargingViewModel) {
    model.isCharging = false

    model.chargeEvent.setValue(null)
    model.refresh().join()
}
