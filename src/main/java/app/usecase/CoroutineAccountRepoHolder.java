package app.usecase;

import account.repository.async.AccountDataSource;

/**
 * Wraps one AccountDataSource, which is passed to ol.k_2.g before being stored in a final field.
 */
public final class CoroutineAccountRepoHolder {
    public final AccountDataSource accountRepoCoroutine;

    public CoroutineAccountRepoHolder(AccountDataSource accountDataSource) {
        ol.k_2.g("accountRepoCoroutine", accountDataSource);
        this.accountRepoCoroutine = accountDataSource;
    }
}
