/*
 * Holds one rate row's display data; identity is the id, and only avatar is offered for content
 * comparison, under the "AVATAR" tag that RateLeftMenuAdapter checks.
 */
package net.zallerel.driver.app.ui.main.fragment.left_menu.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class RateLeftMenuViewItem(
    val id: String = "",
    val name: String,
    val rate: String,
    val avatar: String,
) : ViewItem {
    override fun areItemsTheSame(): List<Any> =
        listOf(id)

    override val contentsCompare: List<Pair<Any, String>> get() =
        listOf(avatar to "AVATAR")
}
