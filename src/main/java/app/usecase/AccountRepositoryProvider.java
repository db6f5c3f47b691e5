/*
 * Wraps one AccountDataSource in a public final field; the constructor throws on null and reports
 * the parameter as accountRepository.
 */
package app.usecase;

import account.repository.async.AccountDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRepositoryProvider {
    public final AccountDataSource accountRepository;

    public AccountRepositoryProvider(AccountDataSource accountDataSource) {
        Intrinsics.checkNotNullParameter(accountDataSource, "accountRepository");
        this.accountRepository = accountDataSource;
    }
}
