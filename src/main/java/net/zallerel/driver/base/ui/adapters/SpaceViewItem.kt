/*
 * Describes one spacer row for SpaceViewAdapter. By default it fills its parent both ways, has no
 * background or padding, and gets a fresh random id, so default items still differ.
 */
package net.zallerel.driver.base.ui.adapters

import android.view.ViewGroup
import java.util.UUID

data class SpaceViewItem(
    val id: Any = UUID.randomUUID().toString(),
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val background: Int? = null,
    val paddingHorizontal: Int = 0
) : ViewItem {
    override val listCompare: List<*>
        get() = ViewItem.ViewItemCompare.buildCompareList(this)

    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()

    override fun areItemsTheSame(): List<Any> = listOf(id, width, height, background ?: 0)
}
