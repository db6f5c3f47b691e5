/*
 * Resumption frame for a suspending load in the history view model. Each resume stores the
 * incoming value, marks label and re-enters HistoryEVChargingViewModel.loadViewItems with this
 * frame as its continuation.
 */
package app.history;

import java.util.ArrayList;
import java.util.Map;

import gl.c_2;
import gl.e_2;
import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel;
import net.zallerel.driver.base.entity.Account;

@e_2(c = "net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel", f = "HistoryEVChargingViewModel.kt", l = 125, m = "loadData")
public final class LoadDataContinuation extends c_2 {
    public ArrayList items;
    public HistoryEVChargingViewModel model;
    public Map params;
    public Account account;
    public Object result;
    public final HistoryEVChargingViewModel viewModel;
    public int label;

    public LoadDataContinuation(HistoryEVChargingViewModel historyEVChargingViewModel, c_2 completion) {
        super(completion);
        this.viewModel = historyEVChargingViewModel;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, the Kotlin convention for
        // flagging a frame that is being resumed.
        this.label |= Integer.MIN_VALUE;
        return HistoryEVChargingViewModel.loadViewItems(this.viewModel, 0, this);
    }
}
