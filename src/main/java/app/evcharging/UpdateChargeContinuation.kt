/*
 * Handles a charge update bundle by reading its type. In a launched IO job, it records a
 * trip_charge_end event only while charging, then refreshes. The caller suspends until that job
 * ends.
 */
package app.evcharging

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui4.exceptionHandler
import app.ui4.setIfNotEqual
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel
import net.zallerel.driver.base.entity.ChargeEvent

suspend fun UpdateChargeContinuation(viewModel: EVChargingViewModel, args: Bundle) {
                // A missing type becomes an empty string, which never equals trip_charge_end, so
                // only the refresh runs.
                val type = args.getString("type", "")
                viewModel.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                    val chargeEvent = ChargeEvent(type = type)
                    // With == true, a null value would count as not charging.
                    if (viewModel.isCharging == true) {
                        if (type == "trip_charge_end") {
                            viewModel.chargeEvent.setIfNotEqual(chargeEvent)
                        }
                    }
                    viewModel.refresh().join()
                }.join()
            }
