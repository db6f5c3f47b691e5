package setting

/** The driver's settings use case, under the name these callers import. */
typealias GetSettingDetailAsyncUseCase = app.usecase.CoroutineAccountRepoProvider
