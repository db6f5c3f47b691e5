/*
 * Holds a plain and an async setting-detail use case as public properties, adding no behaviour
 * beyond BaseViewModel.
 */
package net.zallerel.driver.app.ui.trip.view.setting

import setting.SettingDetailAsyncUseCase
import setting.SettingDetailUseCase
import app.base.viewmodel.BaseViewModel

class SettingViewModel(
    val getSettingDetailUseCase: SettingDetailUseCase,
    val getSettingDetailAsyncUseCase: SettingDetailAsyncUseCase
) : BaseViewModel(){

}
