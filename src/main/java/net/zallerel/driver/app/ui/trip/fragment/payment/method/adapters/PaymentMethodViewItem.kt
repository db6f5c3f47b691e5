/*
 * Immutable row model for the payment-method list; it supplies an identity key and a labelled
 * captionWarning value that drive list diffing.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.method.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class PaymentMethodViewItem(
    val id: String = "",
    val data: Any? = null,
    val keyText: String,
    val captionText: String = "",
    val captionWarning: String = "",
    val keyImage: Any? = null,
    val moreImage: Any? = null,
    val isEnable: Boolean = false
) : ViewItem {

    /**
     * One combined key, so a changed moreImage makes the row count as a different item.
     */
    override fun areItemsTheSame(): List<Any?> {
        return listOf(listOf(id, moreImage))
    }

    override val contentsCompare: List<Pair<Any?, String>> get() {
        return listOf(
            Pair(captionWarning, "CAPTION_WARNING")
        )

    }

    override val listCompare: List<*> get() {
        return super.listCompare
    }

}
