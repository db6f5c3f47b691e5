/*
 * Holds the data for a header row. Only titleText goes to areItemsTheSame, and action is paired
 * with the PARAM_ACTION key that TitleAdapter's payload bind checks.
 */
package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class TitleViewItem(
    val data: Any? = null,
    val titleText: String,
    val action: String = "",
) : ViewItem {
    constructor(title: String) : this(titleText = title)
    override fun areItemsTheSame() = listOf(titleText)
    override val contentsCompare: List<Pair<Any, String>> get() {
        return listOf(Pair(action, "PARAM_ACTION"))
    }

}
