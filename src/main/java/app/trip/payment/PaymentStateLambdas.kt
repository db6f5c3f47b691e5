package app.trip.payment

import androidx.fragment.app.FragmentManager
import app.base.viewmodel.LoadingDialogShower
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel

/*
 * The coroutines that PaymentStateCollector, PaymentStateMonitor and PaymentStateWatcher launch on
 * each payment state: the previous-job one ends the earlier wait (2 s later, with the fee-updated
 * toast); the wait-toast one shows the fee-update loading dialog while the payment is processing.
 * The last constructor argument is the completion the decompiled callers pass (always null).
 */

/** Shows the loading dialog with [text] until it is dismissed or the calling job is cancelled. */
suspend fun TripActivity.checkAndOpenNextTrip(fm: FragmentManager?, text: String) {
    callbackFlow<Unit> { with(LoadingDialogShower(fm, this@checkAndOpenNextTrip, text)) { awaitShowLoading() } }.first()
}

class PaymentStateCollectorPreviousJobLambda(
    private val job: Job, private val activity: TripActivity, private val viewModel: TripGlobalViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.feeUpdateSuccessToastCoroutine(job, viewModel)
}

class PaymentStateCollectorWaitToastLambda(
    private val activity: TripActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.feeUpdateLoadingDialogCoroutine()
}

class PaymentStateMonitorPreviousJobLambda(
    private val job: Job, private val activity: TripActivity, private val viewModel: TripGlobalViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.feeUpdateSuccessToastCoroutineB(job, viewModel)
}

class PaymentStateMonitorWaitToastLambda(
    private val activity: TripActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.feeUpdateLoadingDialogCoroutineB()
}

class PaymentStateWatcherPreviousJobLambda(
    private val job: Job, private val activity: TripActivity, private val viewModel: TripGlobalViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showFeeUpdateSuccess(job, activity, viewModel)
}

class PaymentStateWatcherWaitToastLambda(
    private val activity: TripActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showFeeUpdateLoading(activity)
}
