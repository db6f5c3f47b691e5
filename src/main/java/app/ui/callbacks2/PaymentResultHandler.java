package app.ui.callbacks2;

import al.s_2;
import al.w_2;

import androidx.lifecycle.b0_2;

import app.common.AppException;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.di.AppStorage;
import app.ui4.Event;

import app.ui.dialog.ConfirmVerticalDialogFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;

import nl.l_2;

import ol.k_2;
import ol.m_2;

import java.util.Map;

public final class PaymentResultHandler extends m_2 implements l_2 {

    public final PaymentViewModel viewModel;

    public final PaymentFragment fragment;

    public PaymentResultHandler(PaymentViewModel paymentViewModel, PaymentFragment paymentFragment) {
        super(1);
        this.viewModel = paymentViewModel;
        this.fragment = paymentFragment;
    }

    /**
     * Handles only Error resources. Success, loading and a null from consume() end with no effect,
     * and so does an absent order detail, even for errors.
     */
    @Override
    public final Object u(Object obj) {
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource != null) {
            PaymentViewModel viewModel = this.viewModel;
            OrderDetail orderDetail = viewModel.orderDetail.d();
            if (orderDetail != null) {
                Service service = orderDetail.getService();
                String buttonText = null;
                Service.Type type;
                if (service != null) {
                    type = service.getType();
                } else {
                    type = null;
                }
                PaymentFragment paymentFragment = this.fragment;
                // The text map is fetched through the lazy holder only when a dialog needs its
                // strings. Missing keys become empty labels.
                s_2 lazy = al.j_2.d(new ArgumentSupplierLambda(0, paymentFragment));
                Resource.Error error = ApiResultUtils.asError(resource);
                if (error != null) {
                    Throwable throwable = error.throwable;
                    boolean isAppException = throwable instanceof AppException;
                    if (isAppException) {
                        AppException appException = (AppException) throwable;
                        String code = appException.code;
                        // Ask the driver whether the pending transaction should be cancelled.
                        if (k_2.b(code, "4083")) {
                            String title = (String) ((Map) lazy.getValue()).get("billing_canceltransaction_title");
                            if (title == null) {
                                title = "";
                            }
                            String acceptText = (String) ((Map) lazy.getValue()).get("billing_canceltransactionaccept_btn");
                            if (acceptText == null) {
                                acceptText = "";
                            }
                            String rejectText = (String) ((Map) lazy.getValue()).get("billing_canceltransactionreject_btn");
                            if (rejectText == null) {
                                rejectText = "";
                            }
                            // The same string serves as the dialog's request key and its tag. A
                            // result listener has to use this exact key.
                            ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.newInstance(false, null, "KEY_REQUEST_CANCEL_TRANSACTION", null, title, appException.message, rejectText, acceptText, null, null, false, 1794).n0(paymentFragment.j(), "KEY_REQUEST_CANCEL_TRANSACTION");
                            return w_2.a;
                        }
                        // Finish the trip according to its service type.
                        if (k_2.b(code, "4036")) {
                            // Code 4036 sets processing to true and stores the connecting flag
                            // before completing by service type. Service types other than
                            // ride-hour and taxi get only these flags.
                            vl.l_2<Object>[] properties = PaymentFragment.delegatedProperties;
                            b0_2 isProcessing = ((PaymentGlobalViewModel) paymentFragment.paymentGlobalViewModel.getValue()).isProcessing;
                            Boolean connecting = Boolean.TRUE;
                            isProcessing.k(connecting);
                            AppStorage.put("IS_TRIP_CONNECTING_FROM_ON_GOING", y4.c_2.a(new al.n_2<>("IS_ORDER_RIDE_CONNECTING_FROM_ON_GOING", connecting)));
                            if (bl.u_2.E((Iterable) c3.u0_2.h(Service.Type.RIDE_HOUR), type)) {
                                paymentFragment.getTripViewModel().completeRideHour();
                                return w_2.a;
                            }
                            if (bl.u_2.E((Iterable) c3.u0_2.h(Service.Type.RIDE_TAXI), type)) {
                                if (k_2.b(orderDetail.getPricingModeStr(), OrderDetail.PricingMode.MUHD.getValue())) {
                                    // String.valueOf turns an absent pricing value into the text
                                    // "null", not an empty string.
                                    paymentFragment.getTripViewModel().completeMuhd(String.valueOf(viewModel.pricing.d()));
                                } else {
                                    paymentFragment.getTripViewModel().completeTaxi();
                                }
                            }
                            return w_2.a;
                        }
                    }
                    // Any other AppException code shows the server message with the accept-button
                    // text, which is empty if missing. Other throwables go to the generic error
                    // display.
                    if (isAppException) {
                        AppException appException = (AppException) throwable;
                        Map<String, String> texts = paymentFragment.getViewModelOwner().textMap.d();
                        if (texts != null) {
                            buttonText = texts.get("popup_accepterrorapi_btn");
                        }
                        String button = buttonText == null ? "" : buttonText;
                        ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(paymentFragment, false, null, null, appException.message, null, button, 23);
                    } else {
                        paymentFragment.getClass();
                        ErrorHandler.ErrorHandlerDefaults.showError(paymentFragment, throwable);
                    }
                }
            }
        }
        return w_2.a;
    }
}
