/*
 * Handles taps on the change-payment-method control in PaymentFragment. Nothing happens unless the
 * view model's alphaState is present and enabled. When preventChange is also set, it shows a
 * ConfirmVerticalDialogFragment whose title, description and button text come from a lazily built
 * string map. Otherwise it logs a click event and, when an order detail exists, a detailed
 * update_payment_method event. It then navigates to the payment method screen with the current
 * payment type in a bundle. The order detail is read from the view model separately for each of
 * these steps.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment;

import app.measurement.AnalyticsParams;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;

import analytics.tracking.AnalyticsLogger;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import app.resources2.ResourceIds;

import app.trip.items.NavigationHelper;

import app.ui.callbacks2.FragmentValueSupplier;

import app.ui.dialog.ConfirmVerticalDialogFragment;

import java.util.ArrayList;
import java.util.Map;

import net.zallerel.driver.base.entity.Fee;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Payment;
import net.zallerel.driver.base.entity.Service;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;



public final class PaymentChangeClickListener extends Lambda implements Function1 {
    public final PaymentFragment this$0;

    public PaymentChangeClickListener(PaymentFragment paymentFragment) {
        super(1);
        this.this$0 = paymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource.Success success;
        Payment payment;
        String cashToCollect;
        // The clicked view is only checked for null and plays no other part.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        PaymentFragment paymentFragment = this.this$0;
        PaymentViewModel.AlphaState value2 = (PaymentViewModel.AlphaState) paymentFragment.getViewModelOwner().alphaState.getValue();
        // A missing alphaState counts as disabled, so taps before the first state arrives are
        // ignored.
        if (value2 == null || !value2.enabled) {
            return Unit.INSTANCE;
        }
        // Wrapping the supplier in lazy builds the map at most once, and only on the preventChange
        // path; the navigation branch never builds it.
        Lazy lazy = LazyKt.lazy(new FragmentValueSupplier(0, paymentFragment));
        PaymentViewModel.AlphaState value3 = (PaymentViewModel.AlphaState) paymentFragment.getViewModelOwner().alphaState.getValue();
        String empty = "";
        // alphaState is read a second time, and this value decides between the dialog and
        // navigation.
        if (value3 != null && value3.preventChange) {
            String str = (String) ((Map) lazy.getValue()).get("billing_freecharge_preventchangepayment_popup_title");
            // A missing key becomes an empty string, so the dialog always gets non-null texts.
            String str2 = str == null ? "" : str;
            String str3 = (String) ((Map) lazy.getValue()).get("billing_freecharge_preventchangepayment_popup_des");
            String str4 = str3 == null ? "" : str3;
            String str5 = (String) ((Map) lazy.getValue()).get("billing_freecharge_preventchangepayment_popup_btn");
            // 1346: bit mask of the arguments left at their defaults
            ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(false, "", "KEY_REQUEST_CANCEL_TRANSACTION", null, str2, str4, null, str5 == null ? "" : str5, null, "PARAM_BACKGROUND_PRIMARY", false)
                    .show(paymentFragment.getParentFragmentManager(), "KEY_REQUEST_CANCEL_TRANSACTION");
        } else {
            OrderDetail value4 = paymentFragment.getViewModelOwner().orderDetail.getValue();
            String paymentType = null;
            // A missing order detail or payment method string is logged as an empty
            // payment_method.
            String paymentMethodStr = value4 != null ? value4.getPaymentMethodStr() : null;
            if (paymentMethodStr == null) {
                paymentMethodStr = "";
            }
            Pair pair = new Pair<>("payment_method", paymentMethodStr);
            Resource<Payment> value5 = paymentFragment.getViewModelOwner().getPaymentLive().getValue();
            // cash_to_collect comes only from a successful payment resource with non-null data;
            // any other case logs an empty string.
            if (value5 != null && (success = ApiResultUtils.asSuccess(value5)) != null && (payment = (Payment) success.data) != null) {
                cashToCollect = payment.cashToCollect;
            } else {
                cashToCollect = null;
            }
            AnalyticsLogger.logAnalytics("Change Payment Method Click", pair, new Pair<>("cash_to_collect", cashToCollect != null ? cashToCollect : ""));
            OrderDetail value6 = paymentFragment.getViewModelOwner().orderDetail.getValue();
            // The detailed event is sent only when an order detail exists. The navigation below
            // runs either way.
            if (value6 != null) {
                AnalyticsParams analyticsParams = new AnalyticsParams(9, 2);
                // The trip view model's shared parameters come first, followed by eight fixed or
                // order-derived pairs.
                analyticsParams.addSpread(paymentFragment.getTripViewModel().buildAnalyticsParams());
                analyticsParams.add(new Pair<>("screen", "order billing"));
                analyticsParams.add(new Pair<>("component", "change payment method button"));
                analyticsParams.add(new Pair<>("action", "click"));
                analyticsParams.add(new Pair<>("target", "go to payment method screen"));
                String id = value6.getId();
                analyticsParams.add(new Pair<>("order_id", id == null ? "" : id));
                // getStatus() is dereferenced directly, so the order detail must carry a status
                // when this event is built.
                String value7 = value6.getStatus().getValue();
                analyticsParams.add(new Pair<>("order_status", value7));
                Service.Type serviceType = value6.getServiceType();
                String value8 = serviceType != null ? serviceType.getValue() : null;
                analyticsParams.add(new Pair<>("service_type", value8 != null ? value8 : ""));
                Fee fee = value6.getFee();
                String feeId = fee != null ? fee.getId() : null;
                analyticsParams.add(new Pair<>("fee_id", feeId == null ? "" : feeId));
                // The collected items are copied into a Pair array to fit the vararg logAnalytics
                // call.
                ArrayList params = (ArrayList) analyticsParams.items;
                AnalyticsLogger.logAnalytics("update_payment_method", (Pair[]) params.toArray(new Pair[params.size()]));
            }
            // The payment type for navigation is read from a fresh order detail; a null detail or
            // payment method sends an empty Payment_type.
            OrderDetail value9 = paymentFragment.getViewModelOwner().orderDetail.getValue();
            if (value9 != null) {
                OrderDetail.PaymentMethod paymentMethod = value9.getPaymentMethod();
                if (paymentMethod != null) {
                    paymentType = paymentMethod.getValue();
                }
            }
            Bundle bundle = BundleKt.bundleOf(new Pair<>("Payment_type", paymentType != null ? paymentType : empty));
            NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(paymentFragment), ResourceIds.action_global_paymentMethodFragment, bundle);
        }
        return Unit.INSTANCE;
    }
}
