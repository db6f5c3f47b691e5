package app.trip.payment;

import kotlin.Pair;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several callbacks share one held object: a Qualified, an OptionSelectImageFragment or a
 * TripActivity depending on use. A wrong pairing throws at the cast.
 */
public final class PaymentReceiptListener implements androidx.fragment.app.FragmentResultListener, ActivityResultCallback {
    public final java.lang.Object $this$setupPaymentFragmentResultListener;

    public PaymentReceiptListener(java.lang.Object obj) {
        this.$this$setupPaymentFragmentResultListener = obj;
    }

    @java.lang.Override // f.ActivityResultCallback
    public final void onActivityResult(java.lang.Object obj) {
        android.net.Uri uri = (android.net.Uri) obj;
        app.optionselect.image.OptionSelectImageFragment.Companion.getClass();
        app.optionselect.image.OptionSelectImageFragment fragment = (app.optionselect.image.OptionSelectImageFragment) this.$this$setupPaymentFragmentResultListener;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null uri means nothing was picked. A uri that cannot be turned into a file is ignored
        // the same way.
        if (uri != null) {
            java.io.File fileUriToFile = app.ui.support.FileUtils.uriToFile(fragment.requireContext(), uri);
            if (fileUriToFile != null) {
                java.lang.String absolutePath = fileUriToFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                fragment.navigateToPreview(absolutePath, false);
            }
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(java.lang.String str, android.os.Bundle bundle) {
        net.zallerel.driver.app.ui.trip.TripActivity tripActivity = (net.zallerel.driver.app.ui.trip.TripActivity) this.$this$setupPaymentFragmentResultListener;
        Intrinsics.checkNotNullParameter(tripActivity, "$this_setupPayment");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        app.core.queue.Resource resource = (app.core.queue.Resource) tripActivity.getPaymentViewModel().getPaymentMethodState().getValue();
        // Without a successfully loaded list of payment methods, the result is dropped silently.
        if (resource == null) {
            return;
        }
        app.core.queue.Resource.Success success = app.core.queue.ApiResultUtils.asSuccess(resource);
        if (success == null) {
            return;
        }
        java.util.List list = (java.util.List) success.data;
        if (list == null) {
            return;
        }
        java.util.Iterator it = ((java.lang.Iterable) list).iterator();
        java.lang.Object next;
        // Finds the first method of type CASH. next is null when the list has none.
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (((net.zallerel.driver.base.entity.PaymentMethodResponse) next).getType() != net.zallerel.driver.base.entity.PaymentMethodResponse.PaymentType.CASH);
        net.zallerel.driver.base.entity.PaymentMethodResponse cashMethod = (net.zallerel.driver.base.entity.PaymentMethodResponse) next;
        // If no cash method is offered, nothing is logged or changed.
        if (cashMethod == null) {
            return;
        }
        net.zallerel.driver.base.entity.OrderDetail orderDetail = tripActivity.createViewModel().getOrderDetail().getValue();
        // Analytics records the order's current method, or "" when the order or its method is
        // unknown, before the switch is requested.
        java.lang.String paymentMethodStr = "";
        if (orderDetail != null) {
            java.lang.String paymentMethodStr2 = orderDetail.getPaymentMethodStr();
            if (paymentMethodStr2 != null) {
                paymentMethodStr = paymentMethodStr2;
            }
        }
        analytics.tracking.AnalyticsLogger.logAnalytics("Change Payment Method To Cash", new Pair<>("payment_method", paymentMethodStr));
        tripActivity.getPaymentViewModel().updatePaymentMethod("CHANGE_PAYMENT_METHOD_TO_CASH", cashMethod);
    }
}
