/*
 * Stores one AccountDataSource that must not be null and hands the same reference out both through
 * the field and through getRepository.
 */
package app.usecase;

import account.repository.async.AccountDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineAccountRepoProvider {
    public final AccountDataSource accountRepoCoroutine;

    public CoroutineAccountRepoProvider(AccountDataSource accountDataSource) {
        // The null check names accountRepoCoroutine in its message, not the repository name the
        // getter uses.
        Intrinsics.checkNotNullParameter(accountDataSource, "accountRepoCoroutine");
        this.accountRepoCoroutine = accountDataSource;
    }

    /** The same source, as Kotlin callers read it (`repository`). */
    public final AccountDataSource getRepository() {
        return this.accountRepoCoroutine;
    }
}
