package app.ui.callbacks2;

import al.n_2;
import al.w_2;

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

import nl.l_2;

import ol.k_2;
import ol.m_2;

public final class PaymentActionHandler extends m_2 implements l_2 {

    public final PaymentFragment fragment;

    public PaymentActionHandler(PaymentFragment paymentFragment) {
        super(1);
        this.fragment = paymentFragment;
    }

    /**
     * Handles only the check-build-QR and change-to-cash actions. For any other action, the event
     * is left unconsumed.
     */
    @Override
    public final Object u(Object obj) {
        n_2 pair = (n_2) obj;
        String action = (String) pair.n;
        Event event = (Event) pair.o;
        if (bl.o_2.o(new String[]{"CHECK_BUILD_QR", "CHANGE_PAYMENT_METHOD_TO_CASH"}).contains(action)) {
            Resource resource = (Resource) event.consume();
            if (resource != null) {
                PaymentFragment paymentFragment = this.fragment;
                // The result is posted before the 4086 check, so observers see even errors that
                // end handling here.
                paymentFragment.getViewModelOwner().paymentMethodUpdate.k(resource);
                boolean isError = resource instanceof Resource.Error;
                String cashToCollect = null;
                if (isError) {
                    Throwable throwable = ((Resource.Error) resource).throwable;
                    AppException appException = (AppException) (!(throwable instanceof AppException) ? null : throwable);
                    // Error 4086 ends the handling without navigation or logging.
                    if (k_2.b(appException != null ? appException.code : null, "4086")) {
                        return w_2.a;
                    }
                }
                navigation:
                {
                    // A successful QR check whose payment client type is "qr" goes to the VietQR
                    // screen. Any other successful QR check goes to the generic QR screen.
                    if (c3.u0_2.h("CHECK_BUILD_QR").contains(action) && resource instanceof Resource.Success) {
                        Object data = ((Resource.Success) resource).data;
                        // The payload of a successful QR check is cast to OrderTransaction, so any
                        // other payload type fails here.
                        OrderTransaction.PaymentClient paymentClient = ((OrderTransaction) data).paymentClient;
                        String clientType = paymentClient != null ? paymentClient.type : null;
                        if (k_2.b(clientType, "qr")) {
                            NavigationHelper.navigateWithSlideAnimation(com.google.android.material.internal.g_2.b(paymentFragment), ResourceIds.action_global_vietQrPaymentFragment, y4.c_2.a(new n_2<>("RESPONSE", data)));
                            break navigation;
                        }
                    }
                    if (c3.u0_2.h("CHECK_BUILD_QR").contains(action) && resource instanceof Resource.Success) {
                        j6.g_2 navController = com.google.android.material.internal.g_2.b(paymentFragment);
                        int action_global_qrPaymentFragment = ResourceIds.action_global_qrPaymentFragment;
                        Resource.Success success = (Resource.Success) resource;
                        NavigationHelper.navigateWithSlideAnimation(navController, action_global_qrPaymentFragment, y4.c_2.a(new n_2<>("RESPONSE", success.data)));
                    } else if (resource instanceof Resource.Success && c3.u0_2.h("CHANGE_PAYMENT_METHOD_TO_CASH").contains(action)) {
                        paymentFragment.getTripViewModel().refreshPayment();
                    }
                }
                // Analytics are logged only on success. Both events carry the order's payment
                // method and the cash to collect, and each is empty when its source is absent.
                if (resource instanceof Resource.Success) {
                    boolean isCheckBuildQr = c3.u0_2.h("CHECK_BUILD_QR").contains(action);
                    String empty = "";
                    if (isCheckBuildQr) {
                        OrderDetail orderDetail = paymentFragment.getViewModelOwner().orderDetail.d();
                        String paymentMethodStr;
                        if (orderDetail != null) {
                            paymentMethodStr = orderDetail.getPaymentMethodStr();
                        } else {
                            paymentMethodStr = null;
                        }
                        String paymentMethod = paymentMethodStr == null ? "" : paymentMethodStr;
                        n_2 paymentMethodPair = new n_2<>("payment_method", paymentMethod);
                        Resource<Payment> paymentResource = paymentFragment.getViewModelOwner().paymentDetail.d();
                        if (paymentResource != null) {
                            // Cash to collect is read only when the payment detail is a Success
                            // holding a payment. In any other case it is logged as empty.
                            Resource.Success paymentSuccess = ApiResultUtils.asSuccess(paymentResource);
                            if (paymentSuccess != null) {
                                Payment payment = (Payment) paymentSuccess.data;
                                if (payment != null) {
                                    cashToCollect = payment.cashToCollect;
                                }
                            }
                        }
                        String cash = cashToCollect != null ? cashToCollect : empty;
                        AnalyticsLogger.logAnalytics("Check Build QR Success", paymentMethodPair, new n_2<>("cash_to_collect", cash));
                    } else if (c3.u0_2.h("CHANGE_PAYMENT_METHOD_TO_CASH").contains(action)) {
                        OrderDetail orderDetail = paymentFragment.getViewModelOwner().orderDetail.d();
                        String paymentMethodStr;
                        if (orderDetail != null) {
                            paymentMethodStr = orderDetail.getPaymentMethodStr();
                        } else {
                            paymentMethodStr = null;
                        }
                        String paymentMethod = paymentMethodStr == null ? "" : paymentMethodStr;
                        n_2 paymentMethodPair = new n_2<>("payment_method", paymentMethod);
                        Resource<Payment> paymentResource = paymentFragment.getViewModelOwner().paymentDetail.d();
                        if (paymentResource != null) {
                            Resource.Success paymentSuccess = ApiResultUtils.asSuccess(paymentResource);
                            if (paymentSuccess != null) {
                                Payment payment = (Payment) paymentSuccess.data;
                                if (payment != null) {
                                    cashToCollect = payment.cashToCollect;
                                }
                            }
                        }
                        String cash = cashToCollect != null ? cashToCollect : empty;
                        AnalyticsLogger.logAnalytics("Change Payment Method To Cash Success", paymentMethodPair, new n_2<>("cash_to_collect", cash));
                    }
                }
            }
        }
        return w_2.a;
    }
}
