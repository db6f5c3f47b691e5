/*
 * Default tab click handler that does nothing, so TabAdapter needs no callback.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import android.view.View

object NoOpTabClick : (View, TabViewItem) -> Unit {
    override fun invoke(view: View, data: TabViewItem) {
    }
}
