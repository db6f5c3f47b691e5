/*
 * Waits two seconds, cancels the given job, then shows a toast with the fee-update success text
 * from the language map. A missing map or key gives an empty message.
 */
package app.trip.payment

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import toast.ToastDialog

suspend fun showFeeUpdateSuccess(
    job: Job,
    activity: TripActivity,
    model: TripGlobalViewModel
) {
    // This suspends the caller's coroutine for 2000 ms, so the job keeps running until the pause
    // ends.
    delay(2000)
    job.cancel()
    val listLanguage: Map<String, String>? = model.listLanguageLive.value

    val message = listLanguage?.get("fee_update_successfully") as String? ?: ""
    val toastDialog = ToastDialog(12, message, false)
    toastDialog.showInActivity(activity)
}
