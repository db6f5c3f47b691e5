package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * A chip in a horizontal option list (OptionAdapter): data tags the row ("INCENTIVE_DISPLAY" shows
 * the gift icon), text is what it says and level how it is drawn.
 */
data class OptionViewItem(
    val data: Any? = "",
    val text: String = "",
    val level: Level? = Level.LEVEL_1,
) : ViewItem {

    /** LEVEL_1 enabled and selected, LEVEL_2 selected but disabled, LEVEL_3 enabled only, NORMAL neither. */
    enum class Level { LEVEL_1, LEVEL_2, LEVEL_3, NORMAL }

    override fun areItemsTheSame(): List<Any?> = listOf(data, text)

    override val contentsCompare: List<Pair<Any?, String>>
        get() = listOf(level to "level")
}
