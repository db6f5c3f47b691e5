/*
 * Holds one row's data: key text, an optional image with size and background, and a caption. Only
 * keyText goes to areItemsTheSame, and contentsCompare lists nothing.
 */
package net.zallerel.driver.app.ui.adapters

import android.util.Size
import net.zallerel.driver.base.ui.adapters.ViewItem

data class PrimaryMoreViewItem(
    val id: Any? = null,
    var data: Any? = null,
    val keyText: String,
    val keyImage: Any? = null,
    val captionText: String = "",
    val imageSize: Size? = null,
    val imageBackground: Int? = null
) : ViewItem {
    override fun areItemsTheSame() = listOf(keyText)
    override val contentsCompare: List<Pair<Any, String>> get() {
        return emptyList()
    }

}
