package usecase

/** The one language use case, under the name these callers import. */
typealias LanguageAsyncUseCase = language.LanguageAsyncUseCase
