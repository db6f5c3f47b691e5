/*
 * Describes one key/value row: texts, text styles, padding for each side and an optional
 * background resource, with defaults for everything but the two texts.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import app.ui4.getDimen16
import extensions.orDefault
import net.zallerel.driver.app.R
import net.zallerel.driver.base.ui.adapters.ViewItem

data class KeyValueViewItem(
    val keyText: String,
    val keyStyle: Int = R.style.Text_Body_Medium,
    val valueText: String,
    val valueStyle: Int = R.style.Text_Body_Medium_Bold,
    val paddingTop: Int = getDimen16(),
    val paddingLeft: Int = getDimen16(),
    val paddingRight: Int = getDimen16(),
    val paddingBottom: Int = getDimen16(),
    val background: Int? = null
) : ViewItem {
    /**
     * The short form sets only the texts, value style and background. The long form sets every
     * field, maps paddingStart and paddingEnd to paddingLeft and paddingRight, and requires a
     * background.
     */
    constructor(key: String, value: String, valueStyle: Int = R.style.Text_Body_Medium_Bold, valueBg: Int? = null) : this(keyText = key, valueText = value, valueStyle = valueStyle, background = valueBg)
    constructor(key: String, keyFormat: Int, value: String, valueFormat: Int, paddingBottom: Int, paddingTop: Int, paddingStart: Int, paddingEnd: Int, backgroundRes: Int) : this(keyText = key, keyStyle = keyFormat, valueText = value, valueStyle = valueFormat, paddingTop = paddingTop, paddingLeft = paddingStart, paddingRight = paddingEnd, paddingBottom = paddingBottom, background = backgroundRes)

    /**
     * Rows are the same item when keyText is equal, so two rows with one key count as one.
     */
    override fun areItemsTheSame() = listOf(keyText)

    /**
     * The labels are the adapter's payload strings. The background goes through orDefault(0) so
     * that every pair holds a non-null value.
     */
    override val contentsCompare: List<Pair<Any, String>> get() = listOf(
        valueText to "VALUE_TEXT",
        background.orDefault(0) to "BACKGROUND"
    )
}
