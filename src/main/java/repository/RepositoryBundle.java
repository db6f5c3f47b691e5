/*
 * Holds an account repository and a location repository together; both are final and set only in
 * the constructor.
 */
package repository;

import account.repository.async.AccountRepository;

import location.LocationRepository;

public final class RepositoryBundle {
    public final AccountRepository accountRepository;
    public final LocationRepository locationRepository;

    public RepositoryBundle(AccountRepository accountRepository, LocationRepository locationRepository) {
        ol.Intrinsics.g("accountRepository", accountRepository);
        ol.Intrinsics.g("locationRepository", locationRepository);
        this.accountRepository = accountRepository;
        this.locationRepository = locationRepository;
    }
}
