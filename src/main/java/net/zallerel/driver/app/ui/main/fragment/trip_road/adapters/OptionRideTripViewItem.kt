/*
 * Holds one ride trip option row and tells the list diff how to compare rows. id identifies a row,
 * and each compared field is paired with the payload key that picks the adapter's partial refresh.
 */
package net.zallerel.driver.app.ui.main.fragment.trip_road.adapters

import androidx.annotation.StyleRes
import net.zallerel.driver.base.ui.adapters.ViewItem

data class OptionRideTripViewItem(
    val id: String,
    val data: Any,
    val image: Any,
    val text: String?,
    @StyleRes val textStyle: Int,
    val dropUpText: String = "",
    var isSelected: Boolean = false,
    var isShowDropUp: Boolean = false,
) : ViewItem {

    override fun areItemsTheSame(): List<Any> = listOf(id)

    /**
     * A changed value emits its key, for example isSelected flipping gives PAYLOAD_IS_SELECTED.
     */
    override val contentsCompare: List<Pair<Any, String>> get() = listOf(
        textStyle to "PAYLOAD_IS_SELECTED",
        isSelected to "PAYLOAD_IS_SELECTED",
        isShowDropUp to "PAYLOAD_IS_SELECTED",
        dropUpText to "PAYLOAD_DROP_UP",
    )

}
