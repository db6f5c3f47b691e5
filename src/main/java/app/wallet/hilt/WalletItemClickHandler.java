/*
 * Click handler for wallet menu items, called with the clicked view (only null-checked) and its
 * MoreViewItem. The "history" id opens history directly. For every other id, the item's data must
 * be a WalletServices, or the click does nothing. The service's code then picks the action: topup
 * opens the method picker, withdraw either opens withdrawal or shows a dialog based on the
 * bank-account state, and any other code shows "coming soon". Missing translations become empty
 * strings.
 */
package app.wallet.hilt;

import android.view.View;

import app.core.queue.Resource;
import app.resources2.ResourceIds;
import app.ui.confirm.ConfirmDialogFragment;
import app.ui4.EqualsFunction1;
import app.ui4.LiveDataExtensionsKt;
import selectmethod.SelectMethodFragment;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.adapters.MoreViewItem;
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment;
import net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel;
import net.zallerel.driver.base.entity.BankAccountResponse;
import net.zallerel.driver.base.entity.WalletServices;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WalletItemClickHandler extends Lambda implements Function2 {
    public final WalletFragment fragment;

    public WalletItemClickHandler(WalletFragment walletFragment) {

        super(2);
        this.fragment = walletFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj21) {
        View view = (View) obj;
        final MoreViewItem moreViewItem = (MoreViewItem) obj21;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(moreViewItem, "moreViewItem");
        final WalletFragment walletFragment = this.fragment;
        // The id is compared with areEqual, so a null id falls through to the service branch and
        // does not throw.
        if (Intrinsics.areEqual(moreViewItem.getId(), "history")) {
            NavHostFragment.findNavController(walletFragment).navigate(ResourceIds.goToHistory, null, null);
        } else {
            Object data = moreViewItem.getData();
            WalletServices walletServices = null;
            if (data instanceof WalletServices) {
                walletServices = (WalletServices) data;
            }
            // If data is null or not a WalletServices, nothing happens and Unit is returned.
            if (walletServices != null) {
                // The chosen service is recorded in the view model before the branch on its code,
                // so it is stored even when the code leads only to "coming soon".
                LiveDataExtensionsKt.setIfNotEqual(walletFragment.getViewModel().selectedService, walletServices);
                String str = walletServices.getCode();
                // A null code is mapped to "" so that the equals calls cannot throw; such a
                // service then reaches the "coming soon" branch.
                if (str == null) {
                    str = "";
                }
                if (str.equals("topup")) {
                    SelectMethodViewModel selectMethodViewModel = walletFragment.getSelectMethodModel();
                    // The picker's loading items are shown only when setIfChanged reports that the
                    // service actually changed, as judged by EqualsFunction1. Picking the same
                    // top-up service twice keeps its current display.
                    if (LiveDataExtensionsKt.setIfChanged(selectMethodViewModel.getWalletServices(), walletServices, EqualsFunction1.INSTANCE)) {
                        LiveDataExtensionsKt.setIfNotEqual(selectMethodViewModel.getViewItemDisplay(), selectMethodViewModel.getLoadingItems());
                    }

                    SelectMethodFragment.Companion.getClass();

                    SelectMethodFragment selectMethodFragment = new SelectMethodFragment();
                    // The picker receives its request key as an argument and is shown on the
                    // parent fragment manager with an empty tag.
                    selectMethodFragment.setArguments(BundleKt.bundleOf(new Pair("KEY_REQUEST", "SELECT_METHOD_KEY_REQUEST")));
                    selectMethodFragment.show(walletFragment.getParentFragmentManager(), "");
                } else if (str.equals("withdraw")) {
                    Resource<BankAccountResponse> resource = walletFragment.getGlobalViewModel().bankAccountResource.getValue();
                    // A null resource means the bank-account state has not loaded yet, and the
                    // click is ignored.
                    if (resource != null) {
                        // An error resource shows a dialog with the throwable's message and the
                        // "wallet_withdrawnobank_btn" translation as its button text.
                        if (resource instanceof Resource.Error) {
                            String message = ((Resource.Error) resource).throwable.getMessage();
                            Map map = (Map) walletFragment.getGlobalViewModel().translations.getValue();
                            String str2 = map != null ? (String) map.get("wallet_withdrawnobank_btn") : null;
                            if (str2 == null) {
                                str2 = "";
                            }
                            ConfirmDialogFragment.ConfirmDialogFactory.newInstance(message, str2).show(walletFragment.getChildFragmentManager(), "");
                        } else {
                            BankAccountResponse response = (BankAccountResponse) walletFragment.getGlobalViewModel().bankAccount.getValue();
                            // If bankAccount holds no value, nothing is shown.
                            if (response != null) {
                                String paymentCodeId = response.getPaymentCodeId();
                                // A null or blank paymentCodeId counts as having no bank account.
                                // For example, "  " is blank, so the dialog uses the
                                // "wallet_withdrawnobank_desc" and "wallet_withdrawnobank_btn"
                                // translations, and without them both are "". Only a non-blank
                                // code navigates to the withdraw destination.
                                if (paymentCodeId == null || StringsKt.isBlank(paymentCodeId)) {
                                    Map map2 = (Map) walletFragment.getGlobalViewModel().translations.getValue();
                                    String str3 = map2 != null ? (String) map2.get("wallet_withdrawnobank_desc") : null;
                                    if (str3 == null) {
                                        str3 = "";
                                    }
                                    Map map3 = (Map) walletFragment.getGlobalViewModel().translations.getValue();
                                    String str4 = map3 != null ? (String) map3.get("wallet_withdrawnobank_btn") : null;
                                    if (str4 == null) {
                                        str4 = "";
                                    }
                                    ConfirmDialogFragment.ConfirmDialogFactory.newInstance(str3, str4).show(walletFragment.getChildFragmentManager(), "");
                                } else {
                                    NavHostFragment.findNavController(walletFragment).navigate(ResourceIds.goToWithdrawFragment, null, null);
                                }
                            }
                        }
                    }
                } else {
                    // Reached by any code other than topup or withdraw, including one that was
                    // null and mapped to "".
                    walletFragment.showMessage("coming soon");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
