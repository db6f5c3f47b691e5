package usecase

import account.repository.async.AccountDataSource

/** The driver's documents: [accountRepository]'s observeSupplierDocument gives the kept value, then every change. */
class GetSupplierDocumentAsyncUseCase(val accountRepository: AccountDataSource)
