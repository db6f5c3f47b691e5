/*
 * Describes one action row. Identity rests on id and data. contentsCompare tags each refreshable
 * field with PARAM_PAYLOAD_ACTION, so the adapter's payload bind re-runs its refresh when any of
 * them changes.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.adapter

import androidx.annotation.DrawableRes
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.ui4.orZero as valueOrZero

data class ActionViewItem(
    val id: String = "",
    val data: Any,
    val actionText: String = "",
    @DrawableRes
    val actionImage: Int? = null,
    val isSelected: Boolean,
    val isClickable: Boolean = true,
    @DrawableRes
    val background: Int? = null,
) : ViewItem {

    companion object{
        const val PARAM_PAYLOAD_ACTION = "PARAM_PAYLOAD_ACTION"
    }

    /**
     * background is not listed, so a change that touches only the background sends no payload.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() = listOf(Pair(actionText, PARAM_PAYLOAD_ACTION),
            Pair(actionImage.valueOrZero(0), PARAM_PAYLOAD_ACTION),
            Pair(isSelected, PARAM_PAYLOAD_ACTION),
            Pair(isClickable, PARAM_PAYLOAD_ACTION)
        )

    override fun areItemsTheSame(): List<Any> = listOf(
        id,
        data
    )
}
