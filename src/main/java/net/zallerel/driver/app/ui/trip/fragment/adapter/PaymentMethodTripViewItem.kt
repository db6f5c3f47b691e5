package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui4.getDimen16
import net.zallerel.driver.app.R
import net.zallerel.driver.base.ui.adapters.ViewItem

/** The trip sheet's payment-method row: a title and the method, styled by its [valueLevel]. */
data class PaymentMethodTripViewItem(
    val keyText: String,
    val keyStyle: Int = R.style.Text_Body_Medium,
    val valueText: String,
    val valueStyle: Int = R.style.Text_Body_Medium_Bold,
    val valueLevel: ValueLevel = ValueLevel.NORMAL,
    val paddingLeft: Int = getDimen16(),
    val paddingRight: Int = getDimen16(),
    val background: Int? = null,
) : ViewItem {

    /** LEVEL_1: enabled and selected; LEVEL_2: selected only; LEVEL_3: enabled only; NORMAL: neither. */
    enum class ValueLevel { NORMAL, LEVEL_1, LEVEL_2, LEVEL_3 }

    override fun areItemsTheSame(): List<Any?> = listOf(keyText)

    override val contentsCompare: List<Pair<Any?, String>?> get() = listOf(valueText to "PAYLOAD_VALUE_TEXT")
}
