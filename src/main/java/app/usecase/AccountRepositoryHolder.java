/*
 * Holds one AccountDataSource that must not be null and exposes it both as a public final field
 * and through getRepository, which returns the same reference.
 */
package app.usecase;

import account.repository.async.AccountDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRepositoryHolder {
    public final AccountDataSource accountRepository;

    public AccountRepositoryHolder(AccountDataSource accountDataSource) {
        // A null argument throws here, and the message carries the name accountRepository.
        Intrinsics.checkNotNullParameter(accountDataSource, "accountRepository");
        this.accountRepository = accountDataSource;
    }

    /** The same accountRepository, as the upload coroutine names it. */
    public AccountDataSource getRepository() {
        return this.accountRepository;
    }
}
