/*
 * Adapter for trip pick-up address rows. createViewItem inflates the row and collects its image,
 * index and two text views into an AddressTripBinding. The full bind refreshes all five fields.
 * The payload bind refreshes only the fields whose key string appears in the payloads, so a
 * partial change touches only the matching views.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import net.zallerel.driver.app.R
import app.ui.adapter.BindingAdapter
import app.ui.binding3.AddressTripBinding
import app.ui.view.setVisibleOrGone

class AddressTripAdapter : BindingAdapter<AddressTripViewItem, AddressTripBinding>() {

    override fun bind(
        binding: AddressTripBinding, viewType: Int, position: Int, item: AddressTripViewItem
    ) {
        super.bind(binding, viewType, position, item)

        binding.refreshAddressTitleText(item)
        binding.refreshAddressValueText(item)
        binding.refreshPickUpIndexText(item)
        binding.refreshPickUpImage(item)
        binding.refreshShowIndex(item)
    }

    /**
     * Each payload key maps to one refresh helper, and one list may carry several keys. Keys that
     * match none of the five refresh nothing here. For example, payloads ["PAYLOAD_PICK_UP_IMAGE"]
     * reset only the pick-up image.
     */
    override fun bind(
        binding: AddressTripBinding,
        viewType: Int,
        position: Int,
        item: AddressTripViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        if (payloads.contains("PAYLOAD_ADDRESS_TITLE_TEXT")) binding.refreshAddressTitleText(item)
        if (payloads.contains("PAYLOAD_ADDRESS_VALUE_TEXT")) binding.refreshAddressValueText(item)
        if (payloads.contains("PAYLOAD_PICK_UP_INDEX_TEXT")) binding.refreshPickUpIndexText(item)
        if (payloads.contains("PAYLOAD_PICK_UP_IMAGE")) binding.refreshPickUpImage(item)
        if (payloads.contains("PAYLOAD_SHOW_INDEX")) binding.refreshShowIndex(item)
    }

    private fun AddressTripBinding.refreshShowIndex(item: AddressTripViewItem) {
        // Only the index number's visibility follows showIndex. Its text is set separately by
        // refreshPickUpIndexText, so each can change on its own through its own payload key.
        pickUpNumber.setVisibleOrGone(item.showIndex)
    }

    private fun AddressTripBinding.refreshPickUpImage(item: AddressTripViewItem) {
        // pickUpImage is a drawable resource id and is passed straight to setImageResource.
        pickUpImage.setImageResource(item.pickUpImage)
    }

    private fun AddressTripBinding.refreshPickUpIndexText(item: AddressTripViewItem) {
        pickUpNumber.text = item.pickUpIndexText
    }

    private fun AddressTripBinding.refreshAddressValueText(item: AddressTripViewItem) {
        pickUpValue.text = item.addressValueText
    }

    private fun AddressTripBinding.refreshAddressTitleText(item: AddressTripViewItem) {
        pickUpTitle.text = item.addressTitleText
    }

    // Inflates the row and binds its views, failing on the first missing child view.
    override fun createViewItem(parent: ViewGroup, viewType: Int): AddressTripBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_trip_pick_up, parent, false)

        // Views are checked in the order image, number, title, then value, and id ends on the
        // first missing one, so the exception message names it. All four found views go into the
        // binding.
        var id = R.id.iv_pick_up
        val pickUpImage = ViewBindings.findChildViewById<ImageView>(view, id)
        if (pickUpImage != null) {
            id = R.id.tv_pick_up_number
            val pickUpNumber = ViewBindings.findChildViewById<TextView>(view, id)
            if (pickUpNumber != null) {
                id = R.id.tv_pick_up_title
                val pickUpTitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (pickUpTitle != null) {
                    id = R.id.tv_pick_up_value
                    val pickUpValue = ViewBindings.findChildViewById<TextView>(view, id)
                    if (pickUpValue != null) {
                        return AddressTripBinding(
                            view as ConstraintLayout, pickUpImage, pickUpNumber, pickUpTitle, pickUpValue
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
