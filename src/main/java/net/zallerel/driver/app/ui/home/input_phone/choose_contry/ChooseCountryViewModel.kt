/*
 * Builds the country picker's screen state: callers post a Resource with a country list into
 * countries, and countryViewItemList is rebuilt from it as display rows. titleInfo is rebuilt from
 * textMap in the same way, using mergeLiveData over each source.
 */
package net.zallerel.driver.app.ui.home.input_phone.choose_contry

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.home.input_phone.choose_contry.adapter.ChoseCountryViewItem
import net.zallerel.driver.base.entity.CountryData

class ChooseCountryViewModel : BaseViewModel() {
    val countries = MutableLiveData<Resource<List<CountryData>>>()
    /**
     * The title falls back to an empty string when textMap has no value or no entry for the key.
     */
    val titleInfo = mergeLiveData<String>(textMap) {
        val data = textMap.value
        setIfNotEqual(data?.get("login_selectcountry_title") ?: "")
    }
    val countryViewItemList = mergeLiveData<List<ChoseCountryViewItem>>(countries) {
        val resourceCountries = countries.value
        // Only a successful result updates the list; anything else leaves it unchanged
        if (resourceCountries !is Resource.Success) return@mergeLiveData
        val countries = resourceCountries.data

        // Null country fields become empty strings, and every row starts with showLine false.
        setIfNotEqual(countries.map {
            ChoseCountryViewItem(
                id = it.countryCode ?: "",
                data = it,
                flag = it.flag ?: "",
                name = it.countryName ?: "",
                phoneCode = it.phoneCode ?: "",
                showLine = false,
            )
        })

    }

}
