package app.trip.payment;

/**
 * Per payment state: passes any earlier wait-toast job to a cleanup coroutine, launches a new one
 * only for Loading while isProcessing is TRUE, and posts the payment on success.
 */
public final class PaymentStateWatcher extends ol.Lambda implements nl.Function1 {
    public final /* synthetic */ ol.ObjectRef<io.Job> $waitToastJob;
    public final /* synthetic */ net.zallerel.driver.app.ui.trip.TripActivity $this_setupPayment;
    public final /* synthetic */ net.zallerel.driver.app.ui.trip.TripGlobalViewModel $viewModel;

    public PaymentStateWatcher(ol.ObjectRef<io.Job> objectRef, net.zallerel.driver.app.ui.trip.TripActivity tripActivity, net.zallerel.driver.app.ui.trip.TripGlobalViewModel tripGlobalViewModel) {
        super(1);
        this.$waitToastJob = objectRef;
        this.$this_setupPayment = tripActivity;
        this.$viewModel = tripGlobalViewModel;
    }

    @Override // nl.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        app.core.queue.Resource resource = (app.core.queue.Resource) obj;
        ol.ObjectRef<io.Job> objectRef = this.$waitToastJob;
        io.Job job = objectRef.element;
        net.zallerel.driver.app.ui.trip.TripActivity tripActivity = this.$this_setupPayment;
        // objectRef keeps the old job here. It changes only when a Loading state stores a new one
        // below.
        if (job != null) {
            io.BuildersKt.launch$default(androidx.compose.foundation.lazy.layout.r0_2.f(tripActivity), null, null, new app.trip.payment.PaymentStateWatcherPreviousJobLambda(job, tripActivity, this.$viewModel, null), 3);
        }
        if (resource instanceof app.core.queue.Resource.Loading) {
            if (ol.Intrinsics.areEqual(tripActivity.getPaymentViewModel().isProcessing.getValue(), java.lang.Boolean.TRUE)) {
                objectRef.element = io.BuildersKt.launch$default(androidx.compose.foundation.lazy.layout.r0_2.f(tripActivity), null, null, new app.trip.payment.PaymentStateWatcherWaitToastLambda(tripActivity, null), 3);
            }
        }
        // A null state fails here.
        ol.Intrinsics.checkNotNull(resource);
        if (resource instanceof app.core.queue.Resource.Success) {
            al.Pair pair = (al.Pair) ((app.core.queue.Resource.Success) resource).value;
            // Success wraps a Pair. Only the second element, a Payment, is posted.
            tripActivity.getPaymentViewModel().postPayment((net.zallerel.driver.base.entity.Payment) pair.second);
        }
        return al.Unit.INSTANCE;
    }
}
