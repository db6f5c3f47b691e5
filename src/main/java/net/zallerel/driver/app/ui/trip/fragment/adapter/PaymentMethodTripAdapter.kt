/*
 * Binds payment method rows into a two-text item layout: a key text and a value text, each with a
 * style taken from the item. A full bind sets the padding, the optional background, the key text
 * and both styles, then the value text. A bind whose payloads carry the value key refreshes only
 * the value text. The value view's enabled and selected flags come from the item's value level.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui.adapter.BindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import net.zallerel.driver.app.R
import app.ui.binding3.ItemTwoTextBinding

class PaymentMethodTripAdapter : BindingAdapter<PaymentMethodTripViewItem, ItemTwoTextBinding>() {
    override fun createViewItem(parent: ViewGroup, viewType: Int): ItemTwoTextBinding {
        return ItemTwoTextBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rv_item_trip_payment_method,
                parent,
                false
            )
        )
    }

    override fun bind(
        binding: ItemTwoTextBinding,
        viewType: Int,
        position: Int,
        item: PaymentMethodTripViewItem,
        payloads: List<Any>
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // The payload string is matched by equality, so only this exact key triggers the
        // value-only refresh.
        if (payloads.contains("PAYLOAD_VALUE_TEXT")) {
            binding.refreshValueText(item)
        }
    }

    override fun bind(
        binding: ItemTwoTextBinding,
        viewType: Int,
        position: Int,
        item: PaymentMethodTripViewItem
    ) {
        super.bind(binding, viewType, position, item)
        binding.root.apply {
            // Left and right padding come from the item; top and bottom keep the root's current
            // padding.
            setPadding(item.paddingLeft, paddingTop, item.paddingRight, paddingBottom)
            item.background?.let { background -> setBackgroundResource(background) }
        }
        binding.keyText.apply {
            text = item.keyText
            setTextAppearance(item.keyStyle)
        }
        binding.valueText.setTextAppearance(item.valueStyle)
        binding.refreshValueText(item)
    }

    private fun ItemTwoTextBinding.refreshValueText(item: PaymentMethodTripViewItem) {
        valueText.text = item.valueText
        // LEVEL_1 gives enabled and selected, LEVEL_2 selected only, LEVEL_3 enabled only, and any
        // other level neither.
        val isEnable = listOf(
            PaymentMethodTripViewItem.ValueLevel.LEVEL_1,
            PaymentMethodTripViewItem.ValueLevel.LEVEL_3,
        ).contains(item.valueLevel)
        valueText.apply {
            isEnabled = isEnable
            isSelected = listOf(
                PaymentMethodTripViewItem.ValueLevel.LEVEL_1,
                PaymentMethodTripViewItem.ValueLevel.LEVEL_2,
            ).contains(item.valueLevel)
        }
    }
}
