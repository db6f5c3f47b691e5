/*
 * One lambda class serves two two-argument callbacks, chosen by the classId given at construction.
 * Id 0 handles a fragment result on a PaymentMethodFragment host, routing to a QR payment screen
 * or another payment screen and forwarding the host's payment method response. Any other id
 * handles an empty-view item click on a PromotionFragment host by opening a phone input dialog.
 * The host is cast to the type its id expects, so a mismatched pair fails with ClassCastException.
 */
package app.ui.payment;

import kotlin.Pair;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;

import app.resources2.ResourceIds;
import app.trip.promotion.InputCustomerPhoneDialog;
import app.ui4.NavigationSlideKt;

import androidx.navigation.fragment.FragmentKt;

import androidx.navigation.NavController;

import net.zallerel.driver.app.ui.adapters.EmptyViewItem;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.base.entity.PaymentMethodResponse;
import net.zallerel.driver.base.ui.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodClickHandler extends Lambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Declared as BaseFragment but cast in invoke to PaymentMethodFragment or PromotionFragment,
     * depending on classId.
     */
    public final /* synthetic */ BaseFragment host;

    public PaymentMethodClickHandler(BaseFragment paymentMethodFragment, int classId) {
        super(2);
        this.$r8$classId = classId;
        this.host = paymentMethodFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentMethodResponse paymentMethodResponse;
        PaymentMethodResponse paymentMethodResponse2;
        switch (this.$r8$classId) {
            case 0:
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // areEqual is null-safe, so a missing "DATA" entry counts as not POS. For example,
                // "POS" leads to the QR screen, while "CASH" or no value leads to the else branch.
                boolean isPos = Intrinsics.areEqual(bundle.getString("DATA"), "POS");
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.host;
                if (isPos) {
                    NavController findNavController = FragmentKt.findNavController(paymentMethodFragment);
                    int qrPaymentActionId = ResourceIds.action_global_qrPaymentFragment;
                    paymentMethodResponse2 = paymentMethodFragment.paymentMethodResponse;
                    // The host's paymentMethodResponse is passed on under the same "DATA" key that
                    // the incoming bundle used.
                    NavigationSlideKt.navigateWithSlideAnimations(findNavController, qrPaymentActionId, BundleKt.bundleOf(new Pair("DATA", paymentMethodResponse2)), 60);
                } else {
                    NavController findNavController2 = FragmentKt.findNavController(paymentMethodFragment);
                    int calriRoActionId = ResourceIds.action_global_calriRoFragment;
                    paymentMethodResponse = paymentMethodFragment.paymentMethodResponse;
                    NavigationSlideKt.navigateWithSlideAnimations(findNavController2, calriRoActionId, BundleKt.bundleOf(new Pair("DATA", paymentMethodResponse)), 60);
                }
                return Unit.INSTANCE;
            // Covers every classId other than 0. Both arguments are only checked for null and are
            // otherwise unused.
            default:
                View view = (View) obj;
                EmptyViewItem emptyViewItem = (EmptyViewItem) obj2;
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(emptyViewItem, "<anonymous parameter 1>");
                InputCustomerPhoneDialog inputCustomerPhoneDialog = new InputCustomerPhoneDialog();
                // The dialog receives "GET_USER_ID" as its request key, which it can use to label
                // the result it sends back.
                inputCustomerPhoneDialog.setArguments(BundleKt.bundleOf(new Pair("KEY_REQUEST", "GET_USER_ID")));
                // Shown through the host's child fragment manager with an empty tag.
                inputCustomerPhoneDialog.show(((PromotionFragment) this.host).getChildFragmentManager(), "");
                return Unit.INSTANCE;
        }
    }
}
