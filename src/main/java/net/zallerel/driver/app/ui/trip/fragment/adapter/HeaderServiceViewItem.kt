/*
 * Header row model holding only a title, with no identity fields; titleText is the only compared
 * content.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class HeaderServiceViewItem(
    val titleText: String,
) : ViewItem {
    /**
     * Returns an empty list, so every header gives equal identity values and only titleText can
     * tell two headers apart.
     */
    override fun areItemsTheSame(): List<Any> = listOf()

    override val contentsCompare: List<Pair<Any, String>>
        get() = listOf(
            titleText to PAYLOAD_TITLE_TEXT,
        )

    companion object {
        const val PAYLOAD_TITLE_TEXT = "PAYLOAD_TITLE_TEXT"

    }
}
