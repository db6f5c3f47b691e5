/*
 * Counts the TransactionHistoryViewItem entries in the view model's current item list, turns that
 * count into the next page index and suspends in loadTransactions until that page is loaded. The
 * label field tells a first run from a resume after suspension, when the only remaining step is to
 * rethrow a failed result. Each invoke goes through create, so every launch gets a new instance
 * bound to the same view model, starting at label 0.
 */
package wallet.history.support;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.history.adapters.TransactionHistoryViewItem;

/**
 * The wallet history's load-more block (launched by FragmentValueSupplier case 1): loads the page after
 * the transactions already shown. Pages hold 20 transactions and count from 0, as in loadTransactions.
 */
public final class LoadTransactionsBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final WalletHistoryViewModel viewModel;

    public LoadTransactionsBlock(WalletHistoryViewModel viewModel, Continuation<? super LoadTransactionsBlock> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new LoadTransactionsBlock(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadTransactionsBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Only transaction rows are counted, not other rows. With 40 shown, 40 / 20 gives
                // page 2. With 45 shown, integer division also gives 2, the page that holds the
                // last five.
                int shown = 0;
                List items = this.viewModel.getViewItemList().getValue();
                // A list not yet set counts as none shown, so page 0 is loaded.
                if (items != null) {
                    for (Object item : items) {
                        if (item instanceof TransactionHistoryViewItem) {
                            shown++;
                        }
                    }
                }
                // The label is set before the call, so that the resume after suspension lands in
                // case 1 and does not load again.
                this.label = 1;
                if (this.viewModel.loadTransactions(shown / 20, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
