/*
 * A two-argument click callback that turns a tapped list item into navigation on the host
 * fragment's NavController. The variant value picks the branch. With 0, the host is treated as the
 * payment screen and the payment-failed confirmation destination opens with a slide animation.
 * With any other value, the host is treated as the wallet history screen and the detail
 * destination opens for the tapped transaction. Both branches return Unit.
 */
package app.ui.callbacks2;

import kotlin.Pair;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavController;

import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.WarningViewItem;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment;
import net.zallerel.driver.app.ui.wallet.fragment.history.adapters.TransactionHistoryViewItem;
import net.zallerel.driver.base.ui.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigationClickHandler extends Lambda implements Function2 {
    // Selects which of the merged click handlers runs.
    public final int variant;
    /**
     * Must match the variant: variant 0 casts it to PaymentFragment and any other value casts it
     * to WalletHistoryFragment, so a mismatched pair throws ClassCastException on the first click.
     */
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
                // The view and the warning item are only null-checked, and neither decides where
                // navigation goes.
                View view = (View) viewObject;
                WarningViewItem warningViewItem = (WarningViewItem) itemObject;
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(warningViewItem, "<anonymous parameter 1>");
                PaymentFragment paymentFragment = (PaymentFragment) this.host;
                NavController navController = NavHostFragment.findNavController(paymentFragment);
                int confirmDialogId = ResourceIds.action_global_confirmPaymentFailedDialog;
                NavigationHelper.navigateWithSlideAnimation(navController, confirmDialogId, null);
                break;
            default:
                View itemView = (View) viewObject;
                TransactionHistoryViewItem transactionHistoryViewItem = (TransactionHistoryViewItem) itemObject;
                Intrinsics.checkNotNullParameter(itemView, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(transactionHistoryViewItem, "item");
                NavController historyNavController = NavHostFragment.findNavController((WalletHistoryFragment) this.host);
                int goToHistoryDetail = ResourceIds.goToHistoryDetail;
                // The detail destination receives the tapped item's id under the key
                // transaction_id, with no navigation options passed.
                Bundle arguments = BundleKt.bundleOf(new Pair("transaction_id", transactionHistoryViewItem.getId()));
                historyNavController.navigate(goToHistoryDetail, arguments, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
