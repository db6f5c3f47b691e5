package app.evcharging

import androidx.lifecycle.Observer
import app.common.AppException
import app.core.queue.Resource
import app.ui4.Event
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment

/**
 * Observer of the screen's error events (Kotlin form of the decompiled EVChargingErrorHandler.java, which calls
 * the dialog host's compiler-made default-argument methods). Acts once per event and only on an error.
 */
class EVChargingErrorHandler(private val fragment: EVChargingFragment) : Observer<Event<Resource<*>>> {
    override fun onChanged(value: Event<Resource<*>>) {
        val error = value.consume() as? Resource.Error ?: return
        // Texts are read only when a dialog needs them.
        val texts by lazy { fragment.viewModel.textMap.value ?: emptyMap() }
        val throwable = error.throwable
        if (throwable !is AppException) {
            fragment.showException(throwable)
            return
        }
        when (throwable.code) {
            // No dialog: the code is kept for the action button (top up the wallet).
            "3" -> fragment.viewModel.errorCode.value = throwable.code
            // The driver must go offline first: the answer comes back as the "OFFLINE" result.
            "9" -> fragment.showConfirm(
                requestKey = "OFFLINE",
                title = texts["charging_offlinepopup_title"] ?: "",
                message = texts[throwable.message] ?: "",
                negativeText = texts["charging_noswitchoffline_btn"] ?: "",
                positiveText = texts["charging_switchoffline_btn"] ?: "",
            )
            else -> fragment.showDialog(
                cancelable = false,
                message = texts[throwable.message] ?: "",
                positiveText = texts["charging_intrippopupclose_btn"] ?: "",
            )
        }
    }
}
