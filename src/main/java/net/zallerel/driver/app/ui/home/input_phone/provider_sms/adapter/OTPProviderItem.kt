/*
 * Row model for one SMS provider. Its identity is the provider string, with null treated as "".
 * Only isSelected is compared as content, tagged with the "PAYLOAD_STATUS" payload that
 * ProviderAdapter checks.
 */
package net.zallerel.driver.app.ui.home.input_phone.provider_sms.adapter

import net.zallerel.driver.base.entity.ProviderSMS
import net.zallerel.driver.base.ui.adapters.ViewItem

data class OTPProviderItem(
    val data: ProviderSMS,
    val name: String,
    val image: String,
    val isSelected: Boolean,
) : ViewItem {

    override fun areItemsTheSame(): List<Any> {
        return listOf(data.provider.orEmpty())
    }

    override val contentsCompare: List<Pair<Any, String>>? get() {
        return listOf(isSelected to "PAYLOAD_STATUS")
    }
}
