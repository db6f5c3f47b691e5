/*
 * Default parking row click handler that ignores every click it receives.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import android.view.View

object NoOpParkingClick : (View, ParkingViewItem) -> Unit {
    override fun invoke(view: View, data: ParkingViewItem) {
    }
}
