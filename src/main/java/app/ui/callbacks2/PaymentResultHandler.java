/*
 * Handles the payment result event by branching on error codes, and does so only when the view
 * model already holds an order detail. Error 4083 asks the driver to confirm cancelling the
 * pending transaction. Error 4036 marks processing, broadcasts the connecting state and finishes
 * the trip by service type. Any other error is shown either as a prompt or through the generic
 * handler. A success needs no action in this handler.
 */
package app.ui.callbacks2;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.common.AppException;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.bus.EventBus;
import app.ui4.Event;

import app.ui.dialog.ConfirmVerticalDialogFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class PaymentResultHandler extends Lambda implements Function1 {

    public final PaymentViewModel viewModel;

    public final PaymentFragment fragment;

    public PaymentResultHandler(PaymentViewModel paymentViewModel, PaymentFragment paymentFragment) {
        super(1);
        this.viewModel = paymentViewModel;
        this.fragment = paymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // consume() yields the resource only once; a later delivery of the same event gets null
        // and does nothing.
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource != null) {
            PaymentViewModel viewModel = this.viewModel;
            // Without an order detail, even an error is dropped once it has been consumed.
            OrderDetail orderDetail = viewModel.orderDetail.getValue();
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
                // Kotlin lazy computes the supplier's value only on the 4083 path and reuses it
                // for all three text lookups.
                Lazy lazy = kotlin.LazyKt.lazy(new FragmentValueSupplier(0, paymentFragment));
                // asError returns null for any resource that is not an error, so successes and
                // loading states end here.
                Resource.Error error = ApiResultUtils.asError(resource);
                if (error != null) {
                    Throwable throwable = error.throwable;
                    boolean isAppException = throwable instanceof AppException;
                    if (isAppException) {
                        AppException appException = (AppException) throwable;
                        String code = appException.code;
                        // Ask the driver whether the pending transaction should be cancelled.
                        if (Intrinsics.areEqual(code, "4083")) {
                            // Each text lookup falls back to an empty string when the key is
                            // missing.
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
                            // The same string is passed both as the request key argument and as
                            // the dialog's fragment tag.
                            ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(false, "", "KEY_REQUEST_CANCEL_TRANSACTION", null, title, appException.message, rejectText, acceptText, null, null, false).show(paymentFragment.getParentFragmentManager(), "KEY_REQUEST_CANCEL_TRANSACTION");
                            return Unit.INSTANCE;
                        }
                        // Finish the trip according to its service type.
                        if (Intrinsics.areEqual(code, "4036")) {
                            // The processing flag is set to true, and the same true value is then
                            // broadcast on the event bus under IS_TRIP_CONNECTING_FROM_ON_GOING.
                            MutableLiveData<Boolean> isProcessing = paymentFragment.getPaymentGlobalViewModel().isProcessing();
                            Boolean connecting = Boolean.TRUE;
                            isProcessing.setValue(connecting);
                            EventBus.send("IS_TRIP_CONNECTING_FROM_ON_GOING", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("IS_ORDER_RIDE_CONNECTING_FROM_ON_GOING", connecting)));
                            // RIDE_HOUR retries pending uploads. RIDE_TAXI sends events as
                            // described below. Any other type, including null, gets only the flag
                            // and the broadcast.
                            if (kotlin.collections.CollectionsKt.listOf(Service.Type.RIDE_HOUR).contains(type)) {
                                paymentFragment.getTripViewModel().retryPendingUploads();
                                return Unit.INSTANCE;
                            }
                            if (kotlin.collections.CollectionsKt.listOf(Service.Type.RIDE_TAXI).contains(type)) {
                                // When the pricing mode equals MUHD, the current pricing value is
                                // sent as text; for example, a value of 120 is sent as "120", and
                                // a null value becomes "null" through String.valueOf.
                                if (Intrinsics.areEqual(orderDetail.getPricingModeStr(), OrderDetail.PricingMode.MUHD.getValue())) {
                                    paymentFragment.getTripViewModel().sendEvent(String.valueOf(viewModel.pricing.getValue()));
                                } else {
                                    paymentFragment.getTripViewModel().sendPendingEvents();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // Remaining AppExceptions, meaning codes other than 4083 and 4036, show their
                    // server message in a prompt.
                    if (isAppException) {
                        AppException appException = (AppException) throwable;
                        Map<String, String> texts = paymentFragment.getViewModelOwner().getTextMap().getValue();
                        if (texts != null) {
                            buttonText = texts.get("popup_accepterrorapi_btn");
                        }
                        // A missing text map or key gives an empty button label.
                        String button = buttonText == null ? "" : buttonText;
                        ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(paymentFragment, false, null, null, appException.message, null, button, 23);
                    } else {
                        paymentFragment.getClass();
                        // Throwables that are not AppException carry no server message, so they
                        // use the fragment's generic exception display.
                        ErrorHandler.ErrorHandlerDefaults.showException(paymentFragment, throwable);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
