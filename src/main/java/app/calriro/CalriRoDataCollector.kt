package app.calriro

import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment

/**
 * Shows the suspending dialog on [CalriRoFragment] while its data is observed.
 */
class CalriRoDataCollector(
    private val fragment: CalriRoFragment,
) {
    /**
     * Shows the dialog with no text, and the user may cancel it.
     */
    suspend operator fun invoke() {
        fragment.showSuspendDialog(
            text = null,
            isCancelable = true,
        )
    }
}
