/*
 * Fills the live data with home option items, returning early if the setting, home config or text
 * map has no value yet.
 */
package main.navigation

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import app.ui4.setIfChangedWhenActive
import net.zallerel.driver.app.model.HomeConfig
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.adapter.MainOptionViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

suspend fun MainNavViewModel.viewItemList(liveData: MutableLiveData<List<ViewItem>>) {
    val setting = settingState.value ?: return
    val homeConfig = homeConfigState.value ?: return
    val textMap = textMap.value ?: return

    // Any other combination, such as an Error, leaves the live data unchanged.
    if (setting is Resource.Loading || homeConfig is Resource.Loading) {
        liveData setIfChangedWhenActive placeholderItems
    } else if (setting is Resource.Success<*> && homeConfig is Resource.Success<*>) {
        // Each item's id is its position, so the third entry gets "2". A missing url or icon
        // becomes an empty string, and a null flag counts as false.
        val items = (homeConfig.data as? HomeConfig)?.data?.mapIndexed { index, item ->
            MainOptionViewItem(
                index.toString(),
                item.url ?: "",
                item.iconUrl ?: "",
                textMap[item.title],
                item.title,
                item.hideHeader == true,
                item.requireToken == true,
            )
        } ?: emptyList()
        liveData setIfChangedWhenActive items
    }
}
