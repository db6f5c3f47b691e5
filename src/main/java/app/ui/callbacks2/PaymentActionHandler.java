/*
 * Reacts to pairs of an action name and a one-shot Event whose Resource reports the result of a
 * payment-method request. Only CHECK_BUILD_QR and CHANGE_PAYMENT_METHOD_TO_CASH are handled. Every
 * consumed resource is first published to paymentMethodUpdate. An error with code 4086 stops the
 * handling there. Otherwise a success leads to navigation or an order-detail reload, and then to
 * an analytics event. For example, a CHECK_BUILD_QR success whose payment client view type is "qr"
 * opens the VietQR destination, skips the second navigation and logs "Check Build QR Success".
 */
package app.ui.callbacks2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.AppException;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.ui4.Event;

import analytics.tracking.AnalyticsLogger;

import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.OrderTransaction;
import net.zallerel.driver.base.entity.Payment;

import app.trip.items.NavigationHelper;
import app.resources2.ResourceIds;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;



public final class PaymentActionHandler extends Lambda implements Function1 {

    public final PaymentFragment fragment;

    public PaymentActionHandler(PaymentFragment paymentFragment) {
        super(1);
        this.fragment = paymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        String action = (String) pair.getFirst();
        Event event = (Event) pair.getSecond();
        // For any other action the event is left unconsumed and nothing happens.
        if (CollectionsKt.listOf(new String[]{"CHECK_BUILD_QR", "CHANGE_PAYMENT_METHOD_TO_CASH"}).contains(action)) {
            Resource resource = (Resource) event.consume();
            if (resource != null) {
                PaymentFragment paymentFragment = this.fragment;
                // Loading and error states are published too, before any branching, so even the
                // 4086 early return leaves the view model updated.
                paymentFragment.getViewModelOwner().paymentMethodUpdate.setValue(resource);
                boolean isError = resource instanceof Resource.Error;
                // Shared by both analytics branches. It stays null unless the payment live data
                // holds a Success with non-null data.
                String cashToCollect = null;
                if (isError) {
                    Throwable throwable = ((Resource.Error) resource).throwable;
                    // Throwables that are not AppException become null here, so their code never
                    // equals 4086 and handling continues.
                    AppException appException = (AppException) (!(throwable instanceof AppException) ? null : throwable);
                    // Error 4086 ends the handling without navigation or logging.
                    if (Intrinsics.areEqual(appException != null ? appException.code : null, "4086")) {
                        return Unit.INSTANCE;
                    }
                }
                // The labelled block lets the "qr" route break out and skip the generic QR
                // navigation that follows.
                navigation:
                {
                    if (SetsKt.setOf("CHECK_BUILD_QR").contains(action) && resource instanceof Resource.Success) {
                        Object data = ((Resource.Success) resource).data;
                        // A CHECK_BUILD_QR success is assumed to carry an OrderTransaction; any
                        // other payload throws ClassCastException.
                        OrderTransaction.PaymentClient paymentClient = ((OrderTransaction) data).paymentClient;
                        String clientType = paymentClient != null ? paymentClient.getViewType() : null;
                        // Only a view type equal to "qr" takes this route. A null client or any
                        // other type falls through to the next check.
                        if (Intrinsics.areEqual(clientType, "qr")) {
                            NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(paymentFragment), ResourceIds.action_global_vietQrPaymentFragment, BundleKt.bundleOf(new Pair<>("RESPONSE", data)));
                            break navigation;
                        }
                    }
                    // Same condition as above, reached only when the view type was not "qr". These
                    // successes go to the other QR destination with the raw response.
                    if (SetsKt.setOf("CHECK_BUILD_QR").contains(action) && resource instanceof Resource.Success) {
                        NavController navController = NavHostFragment.findNavController(paymentFragment);
                        int action_global_qrPaymentFragment = ResourceIds.action_global_qrPaymentFragment;
                        Resource.Success success = (Resource.Success) resource;
                        NavigationHelper.navigateWithSlideAnimation(navController, action_global_qrPaymentFragment, BundleKt.bundleOf(new Pair<>("RESPONSE", success.data)));
                    } else if (resource instanceof Resource.Success && SetsKt.setOf("CHANGE_PAYMENT_METHOD_TO_CASH").contains(action)) {
                        paymentFragment.getTripViewModel().refreshOrderDetail();
                    }
                }
                // Analytics are sent only for a success. The two branches differ only in the event
                // name.
                if (resource instanceof Resource.Success) {
                    boolean isCheckBuildQr = SetsKt.setOf("CHECK_BUILD_QR").contains(action);
                    String empty = "";
                    if (isCheckBuildQr) {
                        OrderDetail orderDetail = paymentFragment.getViewModelOwner().getOrderDetail().getValue();
                        String paymentMethodStr;
                        if (orderDetail != null) {
                            paymentMethodStr = orderDetail.getPaymentMethodStr();
                        } else {
                            paymentMethodStr = null;
                        }
                        // A missing order detail or payment method string is logged as an empty
                        // string.
                        String paymentMethod = paymentMethodStr == null ? "" : paymentMethodStr;
                        Pair paymentMethodPair = new Pair<>("payment_method", paymentMethod);
                        Resource<Payment> paymentResource = paymentFragment.getViewModelOwner().getPaymentLive().getValue();
                        if (paymentResource != null) {
                            // asSuccess yields null unless the current payment resource is a
                            // Success, so cash_to_collect falls back to empty.
                            Resource.Success paymentSuccess = ApiResultUtils.asSuccess(paymentResource);
                            if (paymentSuccess != null) {
                                Payment payment = (Payment) paymentSuccess.data;
                                if (payment != null) {
                                    cashToCollect = payment.cashToCollect;
                                }
                            }
                        }
                        String cash = cashToCollect != null ? cashToCollect : empty;
                        AnalyticsLogger.logAnalytics("Check Build QR Success", paymentMethodPair, new Pair<>("cash_to_collect", cash));
                    } else if (SetsKt.setOf("CHANGE_PAYMENT_METHOD_TO_CASH").contains(action)) {
                        OrderDetail orderDetail = paymentFragment.getViewModelOwner().getOrderDetail().getValue();
                        String paymentMethodStr;
                        if (orderDetail != null) {
                            paymentMethodStr = orderDetail.getPaymentMethodStr();
                        } else {
                            paymentMethodStr = null;
                        }
                        String paymentMethod = paymentMethodStr == null ? "" : paymentMethodStr;
                        Pair paymentMethodPair = new Pair<>("payment_method", paymentMethod);
                        Resource<Payment> paymentResource = paymentFragment.getViewModelOwner().getPaymentLive().getValue();
                        if (paymentResource != null) {
                            Resource.Success paymentSuccess = ApiResultUtils.asSuccess(paymentResource);
                            if (paymentSuccess != null) {
                                Payment payment = (Payment) paymentSuccess.data;
                                if (payment != null) {
                                    cashToCollect = payment.cashToCollect;
                                }
                            }
                        }
                        // The fallback to the empty string means the analytics call never receives
                        // a null value.
                        String cash = cashToCollect != null ? cashToCollect : empty;
                        AnalyticsLogger.logAnalytics("Change Payment Method To Cash Success", paymentMethodPair, new Pair<>("cash_to_collect", cash));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
