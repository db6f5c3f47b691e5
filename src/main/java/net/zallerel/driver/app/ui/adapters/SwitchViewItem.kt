package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * A setting row with a toggle (SwitchSettingAdapter): the switch follows [isChecked]; a checked
 * row that can't be disabled keeps its switch locked.
 */
data class SwitchViewItem(
    val id: String = "",
    val description: String = "",
    var isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val type: Type? = null,
) : ViewItem {

    /** What the toggle sets. */
    enum class Type { SERVICE, ADDON, AUTO_ACCEPT, STOP_ACCEPT }

    val titleText: String get() = description

    /** Whether the driver may switch it off again. */
    val isCanDisable: Boolean get() = isEnabled

    override fun areItemsTheSame(): List<Any?> = listOf(id, type)

    override val contentsCompare: List<Pair<Any?, String>>
        get() = listOf(description to "description", isChecked to "isChecked", isEnabled to "isEnabled")
}
