/*
 * Handles the outcome of a cancel-transaction request on the payment screen, delivered as a
 * one-shot Event that wraps a Resource. A success is logged to analytics and the trip view model
 * reloads the order detail. An error is shown to the driver in one of two ways. An AppException
 * becomes a prompt carrying the server message, and any other throwable goes to the shared
 * exception display.
 */
package app.ui.callbacks2;

import kotlin.Unit;

import java.util.Map;

import analytics.tracking.AnalyticsLogger;

import app.common.AppException;
import app.core.queue.Resource;
import app.ui4.Event;

import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CancelResultHandler extends Lambda implements Function1 {

    public final PaymentFragment fragment;

    public CancelResultHandler(PaymentFragment paymentFragment) {
        super(1);
        this.fragment = paymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Once the event has been consumed, consume() returns null, so a repeated delivery of the
        // same event does nothing.
        Resource resource = (Resource) ((Event) obj).consume();
        if (resource != null) {
            boolean isSuccess = resource instanceof Resource.Success;
            PaymentFragment paymentFragment = this.fragment;
            if (isSuccess) {
                Resource.Success success = (Resource.Success) resource;
                AnalyticsLogger.logAnalytics("Cancel Transaction Success");
                paymentFragment.getTripViewModel().refreshOrderDetail();
            }
            // The success and error checks are independent, so any other Resource state matches
            // neither and has no effect.
            if (resource instanceof Resource.Error) {
                Throwable throwable = ((Resource.Error) resource).throwable;
                if (throwable instanceof AppException) {
                    AppException appException = (AppException) throwable;
                    Map<String, String> texts = paymentFragment.getViewModelOwner().getTextMap().getValue();
                    String buttonText;
                    // The text map may not be loaded yet, so its absence is treated like a missing
                    // key.
                    if (texts != null) {
                        buttonText = texts.get("popup_accepterrorapi_btn");
                    } else {
                        buttonText = null;
                    }
                    // A missing map or key gives an empty button label rather than null.
                    String button = buttonText == null ? "" : buttonText;
                    ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(paymentFragment, false, null, null, appException.message, null, button, 23);
                } else {
                    // Throwables that are not AppException carry no server message, so they go to
                    // the fragment's generic exception display.
                    paymentFragment.getClass();
                    ErrorHandler.ErrorHandlerDefaults.showException(paymentFragment, throwable);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
