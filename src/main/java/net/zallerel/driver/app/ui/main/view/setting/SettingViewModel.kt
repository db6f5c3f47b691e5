package net.zallerel.driver.app.ui.main.view.setting

import app.usecase.CoroutineAccountRepoHolder
import app.usecase.CoroutineAccountRepoProvider
import app.base.viewmodel.BaseViewModel

/**
 * Holds both account repo accessors and adds nothing to BaseViewModel.
 */
class SettingViewModel(
    private val getSettingDetailUseCase: CoroutineAccountRepoHolder,
    val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider
) : BaseViewModel()
