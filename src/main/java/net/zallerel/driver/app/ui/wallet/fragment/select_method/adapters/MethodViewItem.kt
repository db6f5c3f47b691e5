/*
 * Describes one selectable method row: an image, a label, an optional caption and a selected flag.
 */
package net.zallerel.driver.app.ui.wallet.fragment.select_method.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class MethodViewItem(
    val id: String = "",
    val data: Any? = null,
    val keyImage: Any? = null,
    val keyText: String,
    val captionText: String = "",
    val isSelect: Boolean = false,
) : ViewItem {

    /**
     * keyText alone acts as the identity key, so id and data play no part in matching.
     */
    override fun areItemsTheSame(): List<Any?> {
        return listOf(keyText)
    }

    /**
     * Only isSelect is compared for content, tagged with the payload key MethodAdapter checks.
     */
    override val contentsCompare: List<Pair<Any, String>?> get() {
        return listOf(Pair(isSelect, PAYLOAD_IS_SELECTED))
    }

    companion object {
        const val PAYLOAD_IS_SELECTED = "PAYLOAD_IS_SELECTED"
    }
}
