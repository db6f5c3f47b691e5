/*
 * Holds one address row's data, with its id as identity and two texts whose changes map to adapter
 * payload keys.
 */
package net.zallerel.driver.app.ui.main.fragment.address.adapters

import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.ui.adapters.ViewItem

data class AddressViewItem(
    val id: String = "",
    val place: Place,
    val addressTitleText: String,
    val addressValueText: String,
) : ViewItem {
    /**
     * Identity rests only on id. place and the texts do not decide whether two items are the same.
     */
    override fun areItemsTheSame(): List<Any> = listOf(id)

    /**
     * A changed text yields its paired key, which AddressAdapter.bind reads to refresh just that
     * view.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() = listOf(
            addressValueText to "PAYLOAD_ADDRESS_VALUE_TEXT",
            addressTitleText to "PAYLOAD_ADDRESS_TITLE_TEXT",
        )

    override val listCompare get() = super.listCompare
}
