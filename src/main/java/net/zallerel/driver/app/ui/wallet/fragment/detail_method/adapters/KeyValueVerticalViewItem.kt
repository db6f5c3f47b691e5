/*
 * Holds one key/value row. areItemsTheSame yields keyText as its identity, and contentsCompare
 * pairs valueText with the PAYLOAD_VALUE_TEXT tag that the adapter's partial bind checks.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_method.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class KeyValueVerticalViewItem(
    val data: Any? = null,
    val keyText: String,
    val valueText: String,
    val isShowAction: Boolean = false,
) : ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(keyText)

    override val contentsCompare: List<Pair<Any, String>> get() = listOf(
        valueText to "PAYLOAD_VALUE_TEXT",
    )
}
