/*
 * Reads the fee-update loading text from the view model's language map, empty if absent, and
 * passes it with the fragment manager to checkAndOpenNextTrip.
 */
package app.trip.payment

import net.zallerel.driver.app.ui.trip.TripActivity

suspend fun showFeeUpdateLoading(activity: TripActivity) {
    val fm = activity.supportFragmentManager
    val model = activity.createViewModel()
    val listLanguage: Map<String, String>? = model.listLanguageLive.value

    val title = listLanguage?.get("fee_update_loading_des") as String? ?: ""
    activity.checkAndOpenNextTrip(
        fm,
        title
    )
}
