/*
 * Reads the localized fee-update loading text, falling back to an empty string, and passes it with
 * the fragment manager to checkAndOpenNextTrip.
 */
package app.trip.payment

import net.zallerel.driver.app.ui.trip.TripActivity

internal suspend fun TripActivity.feeUpdateLoadingDialogCoroutineB() {
    val fm = supportFragmentManager
    val textMap = createViewModel().listLanguageLive.value as? Map<String, String>
    val textB = textMap?.get("fee_update_loading_des").orEmpty()
    checkAndOpenNextTrip(fm, textB)
}
