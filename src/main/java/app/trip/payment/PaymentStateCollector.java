package app.trip.payment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * For each payment state, this first hands any previous wait-toast job to a cleanup coroutine. It
 * then starts a new toast job only for Loading while processing, and finally posts a successful
 * payment.
 */
public final class PaymentStateCollector extends Lambda implements Function1 {
    public final /* synthetic */ Ref.ObjectRef<Job> $waitToastJob;
    public final /* synthetic */ net.zallerel.driver.app.ui.trip.TripActivity $this_setupPayment;
    public final /* synthetic */ net.zallerel.driver.app.ui.trip.TripGlobalViewModel $viewModel;

    public PaymentStateCollector(Ref.ObjectRef<Job> objectRef, net.zallerel.driver.app.ui.trip.TripActivity tripActivity, net.zallerel.driver.app.ui.trip.TripGlobalViewModel tripGlobalViewModel) {
        super(1);
        this.$waitToastJob = objectRef;
        this.$this_setupPayment = tripActivity;
        this.$viewModel = tripGlobalViewModel;
    }

    @Override // nl.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        app.core.queue.Resource resource = (app.core.queue.Resource) obj;
        Ref.ObjectRef<Job> objectRef = this.$waitToastJob;
        Job job = objectRef.element;
        net.zallerel.driver.app.ui.trip.TripActivity tripActivity = this.$this_setupPayment;
        // The old job is handed to cleanup once and objectRef is reset so it is not handed
        // over again.
        if (job != null) {
            objectRef.element = null;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tripActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.trip.payment.PaymentStateCollectorPreviousJobLambda(job, tripActivity, this.$viewModel, null));
        }
        if (resource instanceof app.core.queue.Resource.Loading) {
            if (Intrinsics.areEqual(tripActivity.getPaymentViewModel().isProcessing().getValue(), java.lang.Boolean.TRUE)) {
                objectRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(tripActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.trip.payment.PaymentStateCollectorWaitToastLambda(tripActivity, null));
            }
        }
        // A null state throws here.
        Intrinsics.checkNotNull(resource);
        if (resource instanceof app.core.queue.Resource.Success) {
            Pair pair = (Pair) ((app.core.queue.Resource.Success) resource).getValue();
            // The success value is a Pair. Only its second element, the Payment, is posted.
            tripActivity.getPaymentViewModel().postPayment((net.zallerel.driver.base.entity.Payment) pair.getSecond());
        }
        return Unit.INSTANCE;
    }
}
