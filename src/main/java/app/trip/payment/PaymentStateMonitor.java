package app.trip.payment;

/**
 * Reacts to each payment state: hands any earlier wait-toast job to a cleanup coroutine, starts a
 * new one only when Loading arrives while processing, then posts the payment on success.
 */
public final class PaymentStateMonitor extends ol.Lambda implements nl.Function1 {
    public final /* synthetic */ ol.ObjectRef<io.Job> $waitToastJob;
    public final /* synthetic */ net.zallerel.driver.app.ui.trip.TripActivity $activity;
    public final /* synthetic */ net.zallerel.driver.app.ui.trip.TripGlobalViewModel $tripViewModel;

    public PaymentStateMonitor(ol.ObjectRef<io.Job> objectRef, net.zallerel.driver.app.ui.trip.TripActivity tripActivity, net.zallerel.driver.app.ui.trip.TripGlobalViewModel tripGlobalViewModel) {
        super(1);
        this.$waitToastJob = objectRef;
        this.$activity = tripActivity;
        this.$tripViewModel = tripGlobalViewModel;
    }

    @Override // nl.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        app.core.queue.Resource resource = (app.core.queue.Resource) obj;
        ol.ObjectRef<io.Job> objectRef = this.$waitToastJob;
        io.Job job = objectRef.element;
        net.zallerel.driver.app.ui.trip.TripActivity tripActivity = this.$activity;
        // This does not reset objectRef. The old job stays referenced until a Loading state
        // replaces it.
        if (job != null) {
            io.BuildersKt.launch$default(androidx.compose.foundation.lazy.layout.r0_2.f(tripActivity), null, null, new app.trip.payment.PaymentStateMonitorPreviousJobLambda(job, tripActivity, this.$tripViewModel, null), 3);
        }
        if (resource instanceof app.core.queue.Resource.Loading) {
            if (ol.Intrinsics.areEqual(tripActivity.getPaymentViewModel().isProcessing.getValue(), java.lang.Boolean.TRUE)) {
                objectRef.element = io.BuildersKt.launch$default(androidx.compose.foundation.lazy.layout.r0_2.f(tripActivity), null, null, new app.trip.payment.PaymentStateMonitorWaitToastLambda(tripActivity, null), 3);
            }
        }
        // A null state throws.
        ol.Intrinsics.checkNotNull(resource);
        if (resource instanceof app.core.queue.Resource.Success) {
            al.Pair pair = (al.Pair) ((app.core.queue.Resource.Success) resource).value;
            // Success carries a Pair. Only its second element, a Payment, is posted.
            tripActivity.getPaymentViewModel().postPayment((net.zallerel.driver.base.entity.Payment) pair.second);
        }
        return al.Unit.INSTANCE;
    }
}
