package net.zallerel.driver.app.ui.main.fragment.ev_charging.history;

import al.w_2;

import app.ui.binding3.HistoryBaseBinding;

import nl.l_2;

import ol.m_2;

/**
 * Shows each emitted header's title in the header's accept text. A value that is not a Header
 * fails the cast.
 */
public final class HistoryEVChargingObserver extends m_2 implements l_2 {
    public final HistoryBaseBinding $binding;

    public HistoryEVChargingObserver(HistoryBaseBinding historyBaseBinding) {
        super(1);
        this.$binding = historyBaseBinding;
    }

    @Override
    public final Object u(Object obj) {
        HistoryEVChargingViewModel.Header header = (HistoryEVChargingViewModel.Header) obj;
        this.$binding.header.acceptText.setText(header.title);
        return w_2.a;
    }
}
