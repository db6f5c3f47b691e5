/*
 * Models one list row: a place plus its display name, address and caption.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.ui.adapters.ViewItem

data class ChargeViewItem(
        val data: Place,

        val name: String,
        val address: String,
        val caption: CharSequence,

        ) : ViewItem {

    override fun areItemsTheSame(): List<Any?> {
        // Identity uses only placeId. Places with a null ID all share the same fallback key.
        return listOf(data.placeId ?: "")
    }

}
