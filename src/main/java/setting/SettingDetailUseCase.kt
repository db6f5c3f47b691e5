package setting

import account.repository.async.AccountDataSource

/** The driver's settings: [repository]'s getSettingDetail gives the kept value, then every change. */
class SettingDetailUseCase(val repository: AccountDataSource)
