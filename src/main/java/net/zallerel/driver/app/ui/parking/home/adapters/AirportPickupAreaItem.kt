/*
 * Models one row of the airport pickup list: a place, two mutable flags that drive the row's
 * styling, and ready-made texts.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.ui.adapters.ViewItem

data class AirportPickupAreaItem(
        val data: Place,
        var isSelected: Boolean,
        var isJoined: Boolean,
        val textAction: String,
        val textAirportSlots: String,
        val textAirportQueueSize: String,
        val textCheckedAlready: String
) : ViewItem {

    /**
     * The place and its selection flag identify the row.
     */
    override fun areItemsTheSame(): List<Any?> {
        // isSelected is part of this list, so flipping it changes the row's identity key.
        return listOf(data, isSelected)
    }
}
