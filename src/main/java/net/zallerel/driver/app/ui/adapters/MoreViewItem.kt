package net.zallerel.driver.app.ui.adapters

import android.util.Size
import net.zallerel.driver.base.ui.adapters.ViewItem

data class MoreViewItem(
    val id: Any? = null,
    var data: Any? = null,
    val keyText: String,
    val keyImage: Any? = null,
    val captionText: String = "",
    val subText: String = "",
    val imageSize: Size? = null,
    val imageBackground: Int? = null,
    val isWithdraw: Boolean? = null
) : ViewItem {
    /** A link row as the setting screen builds it: [title] on the left, [id_btn] at the right. */
    constructor(id: Any?, title: String, id_btn: String = "", icon: Any? = null) :
        this(id = id, keyText = title, keyImage = icon, subText = id_btn)

    /**
     * Identity rests on the key and caption text, not the id; the empty content list yields no
     * payload differences.
     */
    override fun areItemsTheSame(): List<Any> = listOf(keyText, captionText)

    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()
}
