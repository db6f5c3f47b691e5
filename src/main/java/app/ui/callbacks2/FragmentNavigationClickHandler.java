package app.ui.callbacks2;

import lang.Pair;
import lang.Unit;

import android.os.Bundle;
import android.view.View;

import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;

import bundles.BundleFactory;

import functions.Function2;

import internal.Intrinsics;
import internal.Lambda;

import navigation.NavController;

import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.WarningViewItem;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment;
import net.zallerel.driver.app.ui.wallet.fragment.history.adapters.TransactionHistoryViewItem;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Variant 0 needs host to be a PaymentFragment, and every other variant needs a
 * WalletHistoryFragment. A wrong host throws ClassCastException on click.
 */
public final class FragmentNavigationClickHandler extends Lambda implements Function2 {
    // Selects which of the merged click handlers runs.
    public final int variant;
    public final BaseFragment host;

    public FragmentNavigationClickHandler(BaseFragment baseFragment, int variant) {
        super(2);
        this.variant = variant;
        this.host = baseFragment;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        switch (this.variant) {
            case 0:
                View view = (View) viewObject;
                WarningViewItem warningViewItem = (WarningViewItem) itemObject;
                Intrinsics.checkNotNullParameter("<anonymous parameter 0>", view);
                // The warning item's contents are unused, so every warning opens the same
                // payment-failed dialog.
                Intrinsics.checkNotNullParameter("<anonymous parameter 1>", warningViewItem);
                PaymentFragment paymentFragment = (PaymentFragment) this.host;
                NavController navController = com.google.android.material.internal.g_2.b(paymentFragment);
                int confirmDialogId = ResourceIds.action_global_confirmPaymentFailedDialog;
                NavigationHelper.navigateWithSlideAnimation(navController, confirmDialogId, null);
                break;
            default:
                View itemView = (View) viewObject;
                TransactionHistoryViewItem transactionHistoryViewItem = (TransactionHistoryViewItem) itemObject;
                Intrinsics.checkNotNullParameter("<anonymous parameter 0>", itemView);
                Intrinsics.checkNotNullParameter("item", transactionHistoryViewItem);
                NavController historyNavController = com.google.android.material.internal.g_2.b((WalletHistoryFragment) this.host);
                int goToHistoryDetail = ResourceIds.goToHistoryDetail;
                // The destination reads the transaction under the "transaction_id" key, so both
                // sides must use the same key.
                Bundle arguments = BundleFactory.create(new Pair("transaction_id", transactionHistoryViewItem.getId()));
                historyNavController.navigate(goToHistoryDetail, arguments, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
