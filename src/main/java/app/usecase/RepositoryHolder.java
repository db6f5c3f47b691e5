/*
 * Holds one non-null AccountDataSource in the public final field repository; the constructor
 * throws when it is given null.
 */
package app.usecase;

import account.repository.async.AccountDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder {
    public final AccountDataSource repository;

    public RepositoryHolder(AccountDataSource accountDataSource) {
        Intrinsics.checkNotNullParameter(accountDataSource, "repository");
        this.repository = accountDataSource;
    }
}
