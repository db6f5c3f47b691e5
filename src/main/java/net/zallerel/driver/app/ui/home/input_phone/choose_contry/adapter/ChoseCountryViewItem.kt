/*
 * Holds one country row, the source CountryData plus display strings taken from it;
 * contentsCompare gives an empty list of fields to compare.
 */
package net.zallerel.driver.app.ui.home.input_phone.choose_contry.adapter

import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.ui.adapters.ViewItem

data class ChoseCountryViewItem(
    val id: String,
    val data: CountryData,
    var flag: String,
    var name: String,
    var phoneCode: String,
    var showLine: Boolean
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
