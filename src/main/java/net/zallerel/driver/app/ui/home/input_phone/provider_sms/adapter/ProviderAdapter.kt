/*
 * Binds OTPProviderItem rows to an icon-and-text layout and passes clicks to onItemClick. A full
 * bind loads the image, sets the name and applies the selection. A bind that carries
 * "PAYLOAD_STATUS" also refreshes the selection state.
 */
package net.zallerel.driver.app.ui.home.input_phone.provider_sms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.BindingAdapter
import coil.load
import app.ui.binding3.ItemIconTextBinding as RvItemOtpProviderBinding

class ProviderAdapter(
    val onItemClick: ((view: View, item: OTPProviderItem) -> Unit) = { _, _ -> },
) : BindingAdapter<OTPProviderItem, RvItemOtpProviderBinding>(onItemClick) {

    // Selection is shown only through ivLeft's selected state.
    private fun refreshStatus(binding: RvItemOtpProviderBinding, item: OTPProviderItem) {
        binding.ivLeft.isSelected = item.isSelected
    }

    override fun createViewItem(parent: ViewGroup, viewType: Int): RvItemOtpProviderBinding {
        val binding = RvItemOtpProviderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return binding
    }

    override fun bind(
        binding: RvItemOtpProviderBinding,
        viewType: Int,
        position: Int,
        item: OTPProviderItem,
        payloads: List<Any>,
    ) {
        super.bind(binding, viewType, position, item, payloads)
        // This string must match the tag in OTPProviderItem.contentsCompare, or a change in
        // selection is not refreshed here. super.bind runs first in every case.
        if (payloads.contains("PAYLOAD_STATUS")) refreshStatus(binding, item)
    }

    override fun bind(
        binding: RvItemOtpProviderBinding,
        viewType: Int,
        position: Int,
        item: OTPProviderItem
    ) {
        super.bind(binding, viewType, position, item)
        // item.image may be an empty string when the provider had no iconUrl.
        binding.ivRight.load(item.image)
        binding.tvText.text = item.name
        refreshStatus(binding, item)
    }
}
