/*
 * Builds the left-menu screen state from three observed sources: localized texts in textMap, the
 * account profile stream and the "profile_menu" config stream. Title and version labels are
 * derived from textMap alone, while viewItemList waits until all three sources hold a value. While
 * either stream reports Loading, placeholder rows are shown. Once both succeed, the list becomes a
 * profile header followed by config menu entries filtered by contract type.
 */
package net.zallerel.driver.app.ui.main.fragment.left_menu

import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import app.resources2.LayoutRes
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import app.usecase.AccountRepositoryHolder
import app.usecase.GetAccountUseCase
import net.zallerel.driver.app.model.MenuConfig
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.main.fragment.left_menu.adapters.RateLeftMenuViewItem
import net.zallerel.driver.base.ui.adapters.LoadingViewItem

class LeftMenuViewModel(
    val getUserProfileUseCase: GetAccountUseCase,
    private val getConfigAsyncUseCase: CheckCountryUseCase,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder
) : BaseViewModel() {

    /**
     * Four identical placeholder rows stand in for the list while the profile or config is
     * loading.
     */
    private val loadingItems = listOf(
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading)
    )

    val titleInfo = mergeLiveData(
        textMap
    ){
        // Until textMap has a value nothing is set, so the title stays empty rather than showing a
        // blank string.
        val titles = textMap.value ?: return@mergeLiveData
        value = titles["leftmenu_title"] ?: ""
    }

    val appVersionInfo = mergeLiveData(
        textMap
    ){
        val resources = textMap.value ?: return@mergeLiveData
        val versionText = resources["leftmenu_version_text"] ?: ""
        // For example, "Version {version}" becomes "Version 1.42.1(172)"; a missing key yields an
        // empty label.
        value = versionText.replace("{version}", "1.42.1(172)")
    }

    val accountState = launchLiveData {
        // Loading is emitted first so viewItemList shows placeholders before the first profile
        // arrives.
        value = Resource.Loading
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect {
            value = it
        }
    }

    val settingConfigState = launchLiveData {
        value = Resource.Loading
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("profile_menu"),
            MenuConfig::class.java
        ).collect() {
            value = it
        }
    }

    val viewItemList =
        mergeLiveData(accountState, textMap, settingConfigState) {
            val accountStateResult = accountState.value ?: return@mergeLiveData
            val textMap = textMap.value ?: return@mergeLiveData
            val menuConfigStateResult = settingConfigState.value ?: return@mergeLiveData
            // Loading wins over everything; if neither branch matches (one side is neither Loading
            // nor Success), the list keeps its previous value.
            if (accountStateResult is Resource.Loading || menuConfigStateResult is Resource.Loading)
                setIfChangedWhenActive(loadingItems)
            else if (accountStateResult is Resource.Success && menuConfigStateResult is Resource.Success) {
                val profile = accountStateResult.data
                val fullName = profile.fullName ?: ""
                val avatarImageUrl = profile.avatarImageUrl ?: ""
                val ratingValue = profile.statistics?.rating?.value?.toString() ?: ""
                val viewItems = ArrayList<Any>()
                viewItems.add(
                    RateLeftMenuViewItem(
                        name = fullName,
                        rate = ratingValue,
                        avatar = avatarImageUrl
                    )
                )
                // Hide menu items whose ignore list contains the account's contract type
                val menus = menuConfigStateResult.data?.items.orEmpty().filter { menu ->
                    val types = menu.ignoreSapContractType
                    // A null sapContractType is kept unless the ignore list itself contains null.
                    types.isNullOrEmpty() || !types.contains(profile.sapContractType)
                }
                // Titles are looked up in textMap by the menu's title key; an unknown key gives an
                // empty title.
                viewItems.addAll(menus.map { menu ->
                    MoreViewItem(
                        menu.url ?: "",
                        menu,
                        textMap[menu.title] ?: "",
                        menu.iconUrl ?: ""
                    )
                })
                setIfNotEqual(viewItems)
            }
        }
}
