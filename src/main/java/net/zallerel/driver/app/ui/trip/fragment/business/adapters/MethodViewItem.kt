/*
 * Row model for a payment method. keyText identifies the row across list updates, and
 * contentsCompare pairs isSelect with the tag MethodAdapter checks before redrawing only the check
 * mark.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class MethodViewItem(
    val id: String = "",
    val data: Any? = null,
    val keyImage: Any? = null,
    val keyText: String,
    val captionText: String = "",
    val isSelect: Boolean = false,
    val imagePadding: Int? = null,
) : ViewItem {
    override fun areItemsTheSame(): List<Any> {
        return listOf(keyText)
    }

    override val contentsCompare: List<Pair<Any?, String>> get() {
        return listOf(isSelect to "PAYLOAD_IS_SELECTED")
    }
}
