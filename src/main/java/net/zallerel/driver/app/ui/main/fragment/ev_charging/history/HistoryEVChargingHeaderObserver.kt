package net.zallerel.driver.app.ui.main.fragment.ev_charging.history

import androidx.lifecycle.Observer
import app.ui.binding3.HistoryBaseBinding

/**
 * Shows each header's title in the toolbar (Kotlin form of the decompiled HistoryEVChargingObserver.java, whose
 * binding field names do not match the toolbar binding's).
 */
class HistoryEVChargingObserver(private val binding: HistoryBaseBinding) : Observer<HistoryEVChargingViewModel.Header> {
    override fun onChanged(value: HistoryEVChargingViewModel.Header) {
        binding.header.tvHeader.text = value.title
    }
}
