package app.ui.payment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.SetsKt;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.base.entity.OrderTransaction;



import app.core.queue.Resource;

import app.ui4.Event;

/**
 * Handles payment results, but only those keyed "CHANGE_PAYMENT_METHOD". Other keys leave the
 * loading job and the screen untouched.
 */
public final class PaymentTransactionObserver extends Lambda implements Function1 {
    public final Ref.ObjectRef<Job> loadingJob;
    public final PaymentMethodFragment fragment;

    public PaymentTransactionObserver(Ref.ObjectRef<Job> loadingJob, PaymentMethodFragment paymentMethodFragment) {
        super(1);
        this.loadingJob = loadingJob;
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentMethodFragment paymentMethodFragment;
        Unit unit = Unit.INSTANCE;
        Pair pair = (Pair) obj;
        Object key = pair.getFirst();
        // Only results of a payment method change are handled here
        if ((String) (!SetsKt.setOf("CHANGE_PAYMENT_METHOD").contains((String) key) ? null : key) != null) {
            // Consumed only after the key matches, so events for other keys stay unconsumed for
            // their own observers.
            Resource resource = (Resource) ((Event) pair.getSecond()).consume();
            if (resource != null) {
                Ref.ObjectRef<Job> jobRef = this.loadingJob;
                Job job = jobRef.element;
                // Cancels the previous loading job before every new result. A Loading result
                // starts a new one, and a Success or Error result leaves none running.
                if (job != null) {
                    job.cancel(null);
                }
                boolean isLoading = resource instanceof Resource.Loading;
                PaymentMethodFragment paymentMethodFragment2 = this.fragment;
                if (isLoading) {
                    paymentMethodFragment = paymentMethodFragment2;
                    jobRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(paymentMethodFragment.q()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentMethodLoadingCoroutine(paymentMethodFragment2, null));
                } else {
                    paymentMethodFragment = paymentMethodFragment2;
                }
                // The transaction data is read, but only the navigation call acts on a success.
                if (resource instanceof Resource.Success) {
                    OrderTransaction orderTransaction = (OrderTransaction) ((Resource.Success) resource).data;
                    NavHostFragment.findNavController(paymentMethodFragment).m();
                }
            }
        }
        return unit;
    }
}
