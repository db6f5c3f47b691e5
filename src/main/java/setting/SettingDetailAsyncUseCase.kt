package setting

/** The driver's settings use case, under the name the trip's setting view model imports. */
typealias SettingDetailAsyncUseCase = app.usecase.CoroutineAccountRepoProvider
