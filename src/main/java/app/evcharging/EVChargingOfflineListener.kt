package app.evcharging

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.ui4.exceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment

/**
 * The EV charging screen's answer to its "OFFLINE" dialog (case 0 of the merged EVChargingCallbackAdapter,
 * whose other cases are CameraX and QR-scanner internals that are not built): any result starts the view
 * model's offline task (on Main, where its states are set); the key and bundle are ignored.
 */
class EVChargingOfflineListener(private val fragment: EVChargingFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val model = fragment.viewModel
        model.viewModelScope.launch(exceptionHandler + Dispatchers.Main) { OfflineContinuation(model) }
    }
}
