package app.trip.payment;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(tripActivity, "$this_showConfirmCancelTransaction");
        java.lang.String tag = this.$tmp1;
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel paymentViewModel = tripActivity.getPaymentViewModel();
        app.ui4.CoroutineErrorHandler exceptionHandler = app.ui4.LiveDataMergeKt.exceptionHandler;
        CoroutineDispatcher ioDispatcher = Dispatchers.getMain();
        exceptionHandler.getClass();
        // Cancellation runs in the payment view model's scope on the main dispatcher, as its results are set. It is not tied
        // to the dialog, and uncaught failures reach the shared exception handler.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(paymentViewModel), CoroutineContext.Element.DefaultImpls.plus(exceptionHandler, ioDispatcher), CoroutineStart.DEFAULT, new app.trip.payment.CancelTransactionLambda(tag, paymentViewModel, null));
    }
}
