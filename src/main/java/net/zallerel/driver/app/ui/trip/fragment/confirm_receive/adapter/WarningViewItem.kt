/*
 * Holds the display data for one warning row. The secondary constructor fills only the image and
 * caption and leaves the other defaults in place. Row identity comes from id alone.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter

import app.ui4.getDimen16
import net.zallerel.driver.base.ui.adapters.ViewItem
import net.zallerel.driver.app.R

data class WarningViewItem(
    val id: String = "",
    val image: Int? = null,
    val caption: CharSequence = "",
    val captionStyle: Int = R.style.Text_Body_Medium_Bold,
    val paddingVertical: Int = 0,
    val marginHorizontal: Int = getDimen16(),
) : ViewItem {
    constructor(icon: Int?, title: CharSequence) : this(image = icon, caption = title)
    /**
     * Identity depends only on id, so two items with equal ids count as the same row even if their
     * captions differ.
     */
    override fun areItemsTheSame(): List<Any> =
        listOf(id)

    /**
     * The content comparison lists no fields.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
