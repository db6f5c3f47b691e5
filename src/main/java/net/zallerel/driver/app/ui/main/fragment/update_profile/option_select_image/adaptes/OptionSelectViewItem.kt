/*
 * Holds one option row. id alone decides whether two items are the same, and contentsCompare ties
 * endImage to the "PAYLOAD_IS_SELECTED" key the adapter checks.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.adaptes

import net.zallerel.driver.base.ui.adapters.ViewItem

data class OptionSelectViewItem(
        val id: String = "",
        val data: Any? = null,

        val keyImage: Any? = null,
        val keyText: String,
        val captionText: String = "",
        val endImage: Any? = null
) : ViewItem {

    override fun areItemsTheSame(): List<Any?> = listOf(id)


    /**
     * Null endImage becomes Unit because the Pair needs a non-null first value.
     */
    override val contentsCompare: List<Pair<Any, String>> get() =
        listOf((endImage ?: Unit) to "PAYLOAD_IS_SELECTED")
}
