/*
 * Saved state for the view model's suspending load: a map, a row list, the last resumed result and
 * a state word survive each suspension. Resuming calls the static loadTransactions with the stored
 * model, 0 and this object as continuation.
 */
package wallet.history.support;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel;

@DebugMetadata(c = "net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel", f = "WalletHistoryViewModel.kt", l = 102, m = "loadData")
public final class LoadDataContinuation extends ContinuationImpl {
    public Map data;
    public ArrayList rows;
    public Object result;
    public int state;
    public WalletHistoryViewModel viewModel;
    public final WalletHistoryViewModel model;

    public LoadDataContinuation(WalletHistoryViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets loadTransactions tell a resumption of this continuation from a fresh
        // call.
        this.state |= Integer.MIN_VALUE;
        return WalletHistoryViewModel.loadTransactions(this.model, 0, this);
    }
}
