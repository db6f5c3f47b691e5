package app.trip.payment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripErrorHandler {
    /**
     * Routes a transaction failure. The first matching branch wins and returns. Throwables that
     * are not AppException go to the generic error display.
     */
    public static final void handleTransactionError(net.zallerel.driver.app.ui.trip.TripActivity tripActivity, java.lang.String tag, java.lang.Throwable th) {
        java.lang.String str = null;
        java.lang.Object obj = null;
        // Code 4036 marks the payment as processing, then lets the ride-hour or taxi flow react.
        // Other service types, or an unknown order, get nothing further.
        if ((th instanceof app.common.AppException) && Intrinsics.areEqual(((app.common.AppException) th).code, "4036")) {
            tripActivity.getPaymentViewModel().isProcessing().setValue(java.lang.Boolean.TRUE);
            net.zallerel.driver.base.entity.OrderDetail value = tripActivity.createViewModel().getOrderDetail().getValue();
            if (value != null) {
                net.zallerel.driver.base.entity.Service service = value.getService();
                if (service != null) {
                    obj = service.getType();
                }
            }
            if (CollectionsKt.contains((java.lang.Iterable) ui.ListUtils.listOf(net.zallerel.driver.base.entity.Service.Type.RIDE_HOUR), obj)) {
                tripActivity.createViewModel().retryPendingUploads();
            } else if (CollectionsKt.contains((java.lang.Iterable) ui.ListUtils.listOf(net.zallerel.driver.base.entity.Service.Type.RIDE_TAXI), obj)) {
                tripActivity.createViewModel().sendPendingEvents();
            }
            return;
        }
        if (th instanceof app.common.AppException) {
            app.common.AppException appException = (app.common.AppException) th;
            if (Intrinsics.areEqual(appException.code, "4001001")) {
                // The text map is resolved lazily, once, and reused for all three labels.
                Lazy lazyLazy = LazyKt.lazy(new app.ui.callbacks.TripSourceProvider(1, tripActivity));
                // The cancel listener is registered under the same tag the dialog below is shown
                // with.
                tripActivity.getSupportFragmentManager().setFragmentResultListener(tag, tripActivity, new app.trip.payment.CancelTransactionListener(tripActivity, tag));
                java.lang.String title = (java.lang.String) ((java.util.Map) lazyLazy.getValue()).get("surcharge_processingtransactionpopup_title");
                // A missing key shows empty text instead of failing.
                if (title == null) {
                    title = "";
                }
                java.lang.String keepText = (java.lang.String) ((java.util.Map) lazyLazy.getValue()).get("surcharge_keepprocessingtransactionpopup_btn");
                if (keepText == null) {
                    keepText = "";
                }
                java.lang.String cancelText = (java.lang.String) ((java.util.Map) lazyLazy.getValue()).get("surcharge_cancelprocessingtransactionpopup_btn");
                if (cancelText == null) {
                    cancelText = "";
                }
                net.zallerel.driver.base.ui.ConfirmDialogHost.ConfirmDialogDefaults.showSimpleConfirm(tripActivity, null, tag, null, title, appException.message, cancelText, keepText, 4);
                return;
            }
        }
        // Applies only to the CHECK_BUILD_QR tag with a code other than 4086. Anything else falls
        // through to the generic AppException dialog.
        if ((th instanceof app.common.AppException) && !Intrinsics.areEqual(((app.common.AppException) th).code, "4086") && ui.ListUtils.listOf("CHECK_BUILD_QR").contains(tag)) {
            app.core.queue.Resource<net.zallerel.driver.base.entity.Payment> value2 = tripActivity.getPaymentViewModel().getPaymentState().getValue();
            app.core.queue.Resource.Success success;
            net.zallerel.driver.base.entity.Payment payment;
            java.lang.String str2;
            if (value2 != null && (success = app.core.queue.ApiResultUtils.asSuccess(value2)) != null && (payment = (net.zallerel.driver.base.entity.Payment) success.data) != null) {
                str2 = payment.getTotalPay();
            } else {
                str2 = null;
            }
            if (str2 != null) {
                // Keeps digits only. For example, "1.250.000 đ" becomes "1250000", which is
                // 1250000. A value beyond the Int range parses to null and counts as 0.
                java.util.regex.Pattern patternCompile = java.util.regex.Pattern.compile("[^0-9]");
                Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                str = patternCompile.matcher(str2).replaceAll("");
                obj = str;
                Intrinsics.checkNotNullExpressionValue(obj, "replaceAll(...)");
            }
            java.lang.Integer intOrNull;
            int amount;
            if (obj != null && (intOrNull = StringsKt.toIntOrNull(str)) != null) {
                amount = intOrNull;
            } else {
                amount = 0;
            }
            // A zero or unparsable total clears the order cache. A nonzero total leaves it.
            if (amount == 0) {
                tripActivity.createViewModel().clearOrderCache();
            }
            return;
        }
        if (th instanceof app.common.AppException) {
            app.common.AppException appException2 = (app.common.AppException) th;
            java.util.Map map = (java.util.Map) tripActivity.createViewModel().getListLanguageLive().getValue();
            if (map != null) {
                str = (java.lang.String) map.get("popup_accepterrorapi_btn");
                obj = str;
            }
            // If the language map or its key is missing, the button label is "".
            java.lang.String string = obj == null ? "" : str;
            net.zallerel.driver.base.ui.ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(tripActivity, false, null, null, appException2.message, null, string, 23);
            return;
        }
        net.zallerel.driver.base.ui.ErrorHandler.ErrorHandlerDefaults.showException(tripActivity, th);
    }
}
