/*
 * Observer that writes each emitted history header's title into the header text view of the held
 * binding. It keeps no other state and returns Unit, so it can serve as a one-argument Kotlin
 * function.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging.history;

import kotlin.Unit;

import app.ui.binding3.HistoryBaseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HistoryEVChargingObserver extends Lambda implements Function1 {
    public final HistoryBaseBinding $binding;

    public HistoryEVChargingObserver(HistoryBaseBinding historyBaseBinding) {
        super(1);
        this.$binding = historyBaseBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        HistoryEVChargingViewModel.Header header = (HistoryEVChargingViewModel.Header) obj;
        this.$binding.header.tvHeader.setText(header.title);
        return Unit.INSTANCE;
    }
}
