/*
 * Fills the rows of a charging-history list from HistoryEVChargingItem values. createViewItem
 * inflates the row layout and wraps it in a binding. Both bind overloads call the base class first
 * and then refreshNoteText, which loads the image and copies the item's seven strings into the
 * row. A full bind always refreshes the row; a payload bind refreshes it only when the payload
 * list contains the "PAYLOAD_TEXT" marker.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging.history.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import net.zallerel.driver.app.R
import app.ui.adapter.BindingAdapter
import app.ui.binding3.HistoryChargingBinding
import coil.load

class HistoryEVChargingAdapter :
    BindingAdapter<HistoryEVChargingItem, HistoryChargingBinding>() {
    override fun createViewItem(
        parent: ViewGroup,
        viewType: Int
    ): HistoryChargingBinding {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to the list, while parent still supplies the
        // layout params used for inflation.
        val view = inflater.inflate(R.layout.rv_item_history_charging, parent, false)
        return HistoryChargingBinding.bind(view)
    }

    override fun bind(
        binding: HistoryChargingBinding,
        viewType: Int,
        position: Int,
        item: HistoryEVChargingItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // If the payloads lack this marker, nothing here changes the row's image or texts.
        if (payloads.contains("PAYLOAD_TEXT")) {
            binding.refreshNoteText(item)
        }
    }

    override fun bind(
        binding: HistoryChargingBinding,
        viewType: Int,
        position: Int,
        item: HistoryEVChargingItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.refreshNoteText(item)
    }

    /**
     * Writes every field of the item, not only a note: one image load plus seven text views.
     */
    private fun HistoryChargingBinding.refreshNoteText(item: HistoryEVChargingItem) {
        icVehicle.load(item.image)
        tvPrice.text = item.price
        tvStartTime.text = item.lblStartTime
        tvEndTime.text = item.lblEndTime
        tvWatt.text = item.lblWatt

        valueStartTime.text = item.valueStartTime
        valueEndTime.text = item.valueEndTime
        valueWatt.text = item.valueWatt
    }
}
