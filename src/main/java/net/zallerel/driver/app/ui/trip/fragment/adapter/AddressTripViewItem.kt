package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * @param id that always in [areItemsTheSame].
 *
 * @param addressTitleText used in [getContentsCompare].
 * @param addressValueText used in [getContentsCompare].
 * @param pickUpIndexText used in [getContentsCompare].
 * @param pickUpImage used in [getContentsCompare].
 * @param showIndex used in [getContentsCompare].
 *
 * @see getListCompare
 */
data class AddressTripViewItem(
    val id: String = "",
    val path: Path,
    val addressTitleText: String,
    val addressValueText: String,
    val pickUpImage: Int,
    val pickUpIndexText: String,
    val showIndex: Boolean
) : ViewItem {

    /**
     * Identity rests on id alone; path is neither an identity nor a content key, so a changed path
     * with equal id and texts yields no payload.
     */
    override fun areItemsTheSame(): List<Any> = listOf(this.id)

    /**
     * Each changed value is reported under its paired key, which the binding adapter must check by
     * exact string.
     */
    override val contentsCompare: List<Pair<Any, String>> get() = listOf(
        this.showIndex to "PAYLOAD_SHOW_INDEX",
        this.pickUpImage to "PAYLOAD_PICK_UP_IMAGE",
        this.pickUpIndexText to "PAYLOAD_PICK_UP_INDEX_TEXT",
        this.addressValueText to "PAYLOAD_ADDRESS_VALUE_TEXT",
        this.addressTitleText to "PAYLOAD_ADDRESS_TITLE_TEXT"
    )
}
