/*
 * Waits two seconds, then cancels the given job and shows a toast with the localized fee-update
 * success text from the view model.
 */
package app.trip.payment

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import toast.ToastDialog

internal suspend fun TripActivity.feeUpdateSuccessToastCoroutine(job: Job, viewModel: TripGlobalViewModel) {
    // If this coroutine is cancelled during the delay, the job is not cancelled and no toast
    // appears.
    delay(2000)
    job.cancel()
    ToastDialog(
        12,
        (viewModel.listLanguageLive.value as? Map<String, String>)?.get("fee_update_successfully").orEmpty(),
        false
    ).showInActivity(this)
}
