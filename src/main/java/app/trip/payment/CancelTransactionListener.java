package app.trip.payment;

/**
 * Handles the result of the cancel-processing-transaction dialog shown for error 4001001.
 */
public final class CancelTransactionListener implements androidx.fragment.app.FragmentResultListener {
    public final net.zallerel.driver.app.ui.trip.TripActivity $tmp0;
    public final java.lang.String $tmp1;

    public CancelTransactionListener(net.zallerel.driver.app.ui.trip.TripActivity tripActivity, java.lang.String str) {
        this.$tmp0 = tripActivity;
        this.$tmp1 = str;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(java.lang.String str, android.os.Bundle bundle) {
        net.zallerel.driver.app.ui.trip.TripActivity tripActivity = this.$tmp0;
        ol.Intrinsics.checkNotNullParameter("$this_showConfirmCancelTransaction", tripActivity);
        java.lang.String tag = this.$tmp1;
        ol.Intrinsics.checkNotNullParameter("$tag", tag);
        ol.Intrinsics.checkNotNullParameter("<anonymous parameter 0>", str);
        net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel paymentViewModel = tripActivity.getPaymentViewModel();
        app.utils.CoroutineContexts.ExceptionHandler exceptionHandler = app.utils.CoroutineContexts.exceptionHandler;
        app.scheduler.DefaultIoScheduler ioDispatcher = app.scheduler.DefaultIoScheduler.INSTANCE;
        exceptionHandler.getClass();
        // Cancellation runs in the payment view model's scope on the IO dispatcher. It is not tied
        // to the dialog, and uncaught failures reach the shared exception handler.
        io.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(paymentViewModel), el.CoroutineContext.Element.DefaultImpls.plus(exceptionHandler, ioDispatcher), null, new app.trip.payment.CancelTransactionLambda(tag, paymentViewModel, null), 2);
    }
}
