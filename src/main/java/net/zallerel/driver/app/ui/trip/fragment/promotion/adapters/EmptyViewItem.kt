package net.zallerel.driver.app.ui.trip.fragment.promotion.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class EmptyViewItem(
    val text: String,
) : ViewItem {
    /**
     * Identity and list comparison use ViewItem's defaults; no content pair is declared.
     */
    override fun areItemsTheSame(): List<Any?> {
        return super.areItemsTheSame()
    }

    override fun getContentsCompare(): List<Pair<Any, String>?>? {
        return emptyList()
    }

    override fun getListCompare() = super.getListCompare()
}
