/*
 * Hilt-injected view model that adds nothing beyond what BaseViewModel provides.
 */
package net.zallerel.driver.app.ui.order.view.setting

import app.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingViewModel @Inject constructor() : BaseViewModel()
