package app.core2

import account.repository.async.AccountDataSource
import app.usecase.CoroutineAccountRepoProvider
import net.zallerel.driver.app.ui.main.view.setting.SettingViewModel
import setting.SettingDetailUseCase

/** The main screen SettingViewModel's setting use case, under the name RefreshSettingIfCanCoroutine reads. */
internal val SettingViewModel.settingDetailAsyncUseCase: CoroutineAccountRepoProvider get() = getSettingDetailAsyncUseCase

/** The use case that loads the setting again; the view model's two use cases wrap the one account repository. */
internal val SettingViewModel.settingDetailUseCase: SettingDetailUseCase get() = SettingDetailUseCase(getSettingDetailAsyncUseCase.repository)

/** The kept setting (loaded first when none is kept or [forceUpdate]), then every change. */
internal fun AccountDataSource.fetchSettings(forceUpdate: Boolean) = getSettingDetail(forceUpdate)

/** Loads the driver's setting from the backend again. */
internal suspend fun AccountDataSource.execute() = getSetting()
