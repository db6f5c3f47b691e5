package app.evcharging

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.deeplink4.sendDeeplink
import app.resources2.ResourceIds
import app.trip.items.NavigationHelper
import app.ui4.exceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel.ButtonState.Action

/**
 * Click handler for the EV charging action button (Kotlin form of the decompiled EVChargingActionClickListener.java,
 * whose enum switch map and default-argument call are compiler-made). The step is the action of the view
 * model's button state at click time; with no state it refreshes.
 */
class EVChargingActionClickListener(private val fragment: EVChargingFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val model = fragment.viewModel
        when (model.buttonState.value?.action) {
            // The scan screen gets the title, the message and the request key "SCAN_QR"; missing texts go as null.
            Action.SCAN_QR -> {
                val texts = model.translations.value ?: emptyMap()
                val bundle = bundleOf("TITLE" to texts["charging_scan_header"], "MESSAGE" to texts["charging_scan_des"], "KEY_REQUEST" to "SCAN_QR")
                NavigationHelper.navigate(NavHostFragment.findNavController(fragment), ResourceIds.action_global_scanFragment, bundle)
            }
            // Runs in the view model's scope, so it is cancelled with the view model; on Main, where its states are set.
            Action.COMPLETE -> model.viewModelScope.launch(exceptionHandler + Dispatchers.Main) { EVChargeCompletedContinuation(model) }
            Action.TOP_UP -> {
                sendDeeplink("sampleapp://wallet", null)
                // The stored error code is cleared once the wallet link has been opened.
                model.errorCode.value = null
            }
            else -> model.refresh()
        }
    }
}
